/*
 * Checks FontGlyphSpan under Robolectric with a paint of fixed metrics and a canvas that logs each
 * call as a string. Every span draws glyph 1 of a GlyphBuffer, and its 61 by 70 size is read
 * through a TableAccessor over a hand-built buffer. getSize is checked for width scaling and for
 * passing the font metrics through. draw is checked for call order, position and colours, and for
 * leaving the caller's paint as it found it.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import glyphs.GlyphBuffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import table.TableAccessor

@RunWith(RobolectricTestRunner::class)
class FontGlyphSpanTest {
    /** A paint whose font is 35 px high (ascent -28, descent 7). */
    private class FontPaint : TextPaint() {
        override fun getFontMetricsInt(fmi: FontMetricsInt?): Int {
            fmi!!.top = -30
            fmi.ascent = -28
            fmi.descent = 7
            fmi.bottom = 9
            // 35 is descent minus ascent, 7 − (−28).
            return 35
        }
    }

    /** Records what draw asks of it, with the paint's state at the time of each call. */
    private class RecordingCanvas : Canvas() {
        val calls = mutableListOf<String>()
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
            calls += "rect $left $top $right $bottom ${paint.color} ${paint.style}"
        }
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
            // Typeface is compared by identity, so only the span's own glyph typeface logs true.
            calls += "text ${String(text, index, count)} $x $y ${paint.typeface === glyphTypeface}"
        }
    }

    /** Glyph 1 of "aAbBcC" in a flatbuffers table: vtable at 0, table at 16, width 61 (field 12) and height 70 (field 14). */
    private fun span(): FontGlyphSpan {
        val bytes = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        // Vtable: 16 bytes long, table size 8, slot 12 holding offset 4 and slot 14 holding offset
        // 6.
        bytes.putShort(0, 16).putShort(2, 8).putShort(12, 4).putShort(14, 6)
        // Table at 16: its int 16 points back to the vtable at 0; width 61 sits at 16 + 4 and
        // height 70 at 16 + 6.
        bytes.putInt(16, 16).putShort(20, 61).putShort(22, 70)
        val glyphs = GlyphBuffer(glyphTypeface, "aAbBcC".toCharArray())
        // As the draw assertions expect, glyph 1 of this buffer is drawn as bB.
        return FontGlyphSpan(GlyphRasterizer(glyphs, 1, TableAccessor(bytes, 16)))
    }

    @Test
    fun sizeScalesTheGlyphToTheFont() {
        val fm = Paint.FontMetricsInt()
        // Width is the glyph's width scaled by font height over glyph height: 61 × 35 / 70 = 30.5,
        // reported as 30.
        assertEquals(30, span().getSize(FontPaint(), "x", 0, 1, fm))
        // The metrics passed in come back as the paint's own values.
        assertEquals(listOf(-30, -28, 7, 9), listOf(fm.top, fm.ascent, fm.descent, fm.bottom))
    }

    @Test
    fun drawsTheBackgroundThenTheGlyph() {
        val span = span()
        val paint = FontPaint()
        // Sized first, as layout would before drawing; the rect below is 30 wide, the width
        // reported here.
        span.getSize(paint, "x", 0, 1, null)
        paint.color = Color.BLACK
        paint.bgColor = Color.YELLOW
        val canvas = RecordingCanvas()
        // Arguments: x 10, top 0, baseline 28, bottom 35.
        span.draw(canvas, "x", 0, 1, 10f, 0, 28, 35, paint)
        // The background fills from x 10 to 40 and from top to bottom in the paint's bgColor, and
        // only then is the glyph drawn at the baseline in the glyph typeface.
        assertEquals(listOf("rect 10.0 0.0 40.0 35.0 ${Color.YELLOW} FILL", "text bB 10.0 28.0 true"), canvas.calls)
        // The colour switched to yellow for the rect and the typeface switched for the text are
        // both restored afterwards.
        assertEquals(Color.BLACK, paint.color)
        assertNull(paint.typeface)
    }

    @Test
    fun otherSpansStyleACopyOfThePaint() {
        val span = span()
        val text = SpannableString("x")
        text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Another background span over the same range.
        text.setSpan(BackgroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val paint = FontPaint()
        span.getSize(paint, text, 0, 1, null)
        val canvas = RecordingCanvas()
        span.draw(canvas, text, 0, 1, 0f, 0, 28, 35, paint)
        // The rect takes the other span's red, not the paint's unset bgColor.
        assertEquals(listOf("rect 0.0 0.0 30.0 35.0 ${Color.RED} FILL", "text bB 0.0 28.0 true"), canvas.calls)
        // bgColor is still 0 afterwards, which shows the red went onto a copy of the paint.
        assertEquals(0, paint.bgColor)
    }

    private companion object {
        /**
         * Shared so that RecordingCanvas can compare the drawn typeface by identity.
         */
        val glyphTypeface: Typeface = Typeface.MONOSPACE
    }
}
