/*
 * Draws one glyph from a shared glyph buffer inside a line of text, sized to match the surrounding
 * font. getSize reads the glyph's height and width from its table and scales them to the font's
 * ascent-to-descent height. It stores the scale and the scaled width on the span. draw then uses
 * that stored width for the background and draws the glyph's chars with the buffer's typeface, so
 * getSize must run before draw for a given layout.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.core.util.Preconditions;
import glyphs.GlyphBuffer;
import table.TableAccessor;

public final class FontGlyphSpan extends ReplacementSpan {
    /**
     * Reused across draw calls so that combining other character styles does not allocate a paint
     * each time; it is created lazily and overwritten from the caller's paint on every use.
     */
    public TextPaint cachedPaint;
    /**
     * Scratch metrics that getSize refills on every call before copying them out to the caller's
     * metrics.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final GlyphRasterizer rasterizer;
    /**
     * Width from the last getSize, truncated to a short; it is -1 until then, and draw uses it as
     * the width of the background rectangle.
     */
    public short scaledWidth;
    /**
     * Ratio of font height to glyph height from the last getSize; it starts at 1.
     */
    public float scale;

    public FontGlyphSpan(GlyphRasterizer rasterizer) {
        this.scaledWidth = (short) -1;
        this.scale = 1.0f;
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
            // A ReplacementSpan is itself a CharacterStyle, so this span appears in its own query;
            // the styled path runs only when some other span covers the range.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                // Apply the other character styles of this range on a copy of the paint.
                if (this.cachedPaint == null) {
                    this.cachedPaint = new TextPaint();
                }
                TextPaint spanPaint = this.cachedPaint;
                // Copying first leaves the caller's paint untouched while the draw states of every
                // span found, this one included, are applied.
                spanPaint.set(paint);
                int index = 0;
                while (index < spans.length) {
                    spans[index].updateDrawState(spanPaint);
                    index++;
                }
                textPaint = spanPaint;
            } else {
                // Without other styles, the caller's paint is used directly when it is a
                // TextPaint; otherwise there is no bgColor to read, and the background step is
                // skipped.
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                } else {
                    textPaint = null;
                }
            }
        } else {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            } else {
                textPaint = null;
            }
        }
        // Draw the background color behind the glyph.
        if (textPaint != null && textPaint.bgColor != 0) {
            // The rectangle covers the measured width: a 42-pixel glyph at x 10 fills x 10 to 52,
            // across the full line from top to bottom.
            float right = this.scaledWidth + x;
            // Color and style are saved and restored because the paint may be the caller's own and
            // is used again for the glyph and for later text.
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        TextLayoutHelper.instance();
        Paint drawPaint = paint;
        if (textPaint != null) {
            drawPaint = textPaint;
        }
        GlyphBuffer glyphBuffer = this.rasterizer.glyphBuffer;
        Typeface glyphTypeface = glyphBuffer.typeface;
        // The paint's typeface is swapped for the buffer's typeface only for this draw and is
        // restored afterward.
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(glyphTypeface);
        char[] chars = glyphBuffer.chars;
        // Each glyph takes two consecutive chars in the buffer, so glyph 3 is drawn from chars 6
        // and 7.
        int charIndex = this.rasterizer.glyphIndex * 2;
        canvas.drawText(chars, charIndex, 2, x, y, drawPaint);
        drawPaint.setTypeface(typeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        short glyphHeight;
        Paint.FontMetricsInt metrics = this.fontMetrics;
        // Font height is the distance from ascent to descent; for example, ascent -28 and descent
        // 7 give 35.
        paint.getFontMetricsInt(metrics);
        float fontHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        GlyphRasterizer glyphRasterizer = this.rasterizer;
        TableAccessor accessor = glyphRasterizer.tableAccessor();
        // Table field 14 holds the glyph height and field 12 its width; an offset of 0 means the
        // field is absent, and its value is taken as 0.
        int offset = accessor.offset(14);
        short glyphWidth = 0;
        if (offset != 0) {
            glyphHeight = accessor.buffer.getShort(offset + accessor.base);
        } else {
            glyphHeight = 0;
        }
        // Scale the glyph so that its height matches the font's height.
        this.scale = fontHeight / glyphHeight;
        TableAccessor accessor2 = glyphRasterizer.tableAccessor();
        int offset2 = accessor2.offset(14);
        if (offset2 != 0) {
            accessor2.buffer.getShort(offset2 + accessor2.base);
        }
        TableAccessor accessor3 = glyphRasterizer.tableAccessor();
        int offset3 = accessor3.offset(12);
        if (offset3 != 0) {
            glyphWidth = accessor3.buffer.getShort(offset3 + accessor3.base);
        }
        // With font height 35, glyph height 100 and glyph width 120, the scale is 0.35 and the
        // width becomes 42; the cast drops any fraction.
        short width = (short) (glyphWidth * this.scale);
        this.scaledWidth = width;
        // Only ascent, descent, top and bottom are copied, so the line is sized to the font rather
        // than to the glyph.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // The returned advance equals scaledWidth, which draw later uses for the background.
        return width;
    }
}
