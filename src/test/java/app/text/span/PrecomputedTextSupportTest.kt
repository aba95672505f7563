/*
 * Checks that PrecomputedTextSupport made with mode 1 accepts a PrecomputedText and rejects both a
 * plain String and a SpannableString with the same content.
 */
package app.text.span

import android.text.PrecomputedText
import android.text.SpannableString
import android.text.TextPaint
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrecomputedTextSupportTest {
    @Test
    fun acceptsPrecomputedTextOnly() {
        val support = PrecomputedTextSupport(1)
        val params = PrecomputedText.Params.Builder(TextPaint()).build()
        assertTrue(support.accepts(PrecomputedText.create("72.5 kg", params)))
        assertFalse(support.accepts("72.5 kg"))
        assertFalse(support.accepts(SpannableString("72.5 kg")))
    }
}
