/*
 * Locates the table's vtable once at construction and answers every field lookup from it, so each
 * offset call costs one bounds check and one short read.
 */
package table;

import java.nio.ByteBuffer;

/**
 * Reads a flatbuffers table: the table starts at base in buffer, and its vtable (found through the
 * signed offset stored at base) gives each field's offset from base. The buffer must be little-endian.
 */
public final class TableAccessor {
    public final ByteBuffer buffer;
    public final int base;
    private final int vtableStart;
    private final int vtableSize;

    public TableAccessor(ByteBuffer buffer, int base) {
        this.buffer = buffer;
        this.base = base;
        // The int at base points backwards: with 16 stored at base 16, the vtable starts at 0.
        this.vtableStart = base - buffer.getInt(base);
        this.vtableSize = buffer.getShort(this.vtableStart);
    }

    /** The offset from base of the field at vtable slot field (4 + 2 * index), or 0 when the table lacks it. */
    public int offset(int field) {
        // vtableSize counts bytes, so a vtable of size 16 resolves slots 12 and 14 and returns 0
        // for slot 16.
        return field < this.vtableSize ? this.buffer.getShort(this.vtableStart + field) : 0;
    }
}
