/*
 * Pairs a Typeface with the char array that draws its glyphs; the constructor stores the array
 * itself, not a copy.
 */
package glyphs;

import android.graphics.Typeface;

/**
 * The glyphs' typeface and their chars, two chars a glyph: glyph i is chars 2i and 2i + 1.
 */
public final class GlyphBuffer {
    public final Typeface typeface;
    public final char[] chars;

    public GlyphBuffer(Typeface typeface, char[] chars) {
        this.typeface = typeface;
        this.chars = chars;
    }
}
