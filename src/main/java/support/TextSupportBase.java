/*
 * Abstract base that fixes an int mode at construction and leaves each subclass to judge which
 * texts qualify.
 */
package support;

/**
 * Base of the text supports: each keeps the mode it was made with and tells which texts it accepts.
 */
public abstract class TextSupportBase {
    public final int mode;

    public TextSupportBase(int mode) {
        this.mode = mode;
    }

    public abstract boolean accepts(CharSequence charSequence);
}
