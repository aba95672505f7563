/*
 * Text support variant that accepts only PrecomputedText instances and passes its mode integer
 * unchanged to the base class.
 */
package app.text.span;

import android.text.PrecomputedText;

import support.TextSupportBase;

public final class PrecomputedTextSupport extends TextSupportBase {
    @Override
    public final boolean accepts(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextSupport(int mode) {
        super(mode);
    }
}
