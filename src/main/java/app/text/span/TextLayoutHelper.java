package app.text.span;

/**
 * The one shared helper that FontGlyphSpan looks up before drawing a glyph.
 */
public final class TextLayoutHelper {
    private static final TextLayoutHelper INSTANCE = new TextLayoutHelper();

    private TextLayoutHelper() {
    }

    public static TextLayoutHelper instance() {
        return INSTANCE;
    }
}
