package app.text.span;

import glyphs.GlyphBuffer;
import table.TableAccessor;

/**
 * One glyph of a GlyphBuffer: its index there and the table holding its width (field 12) and
 * height (field 14).
 */
public final class GlyphRasterizer {
    public final GlyphBuffer glyphBuffer;
    public final int glyphIndex;
    private final TableAccessor table;

    public GlyphRasterizer(GlyphBuffer glyphBuffer, int glyphIndex, TableAccessor table) {
        this.glyphBuffer = glyphBuffer;
        this.glyphIndex = glyphIndex;
        this.table = table;
    }

    public TableAccessor tableAccessor() {
        return this.table;
    }
}
