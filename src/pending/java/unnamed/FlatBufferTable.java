/*
 * Reads a FlatBuffers-style table from a ByteBuffer set to little-endian. The root offset stored
 * at the buffer's position is added to that position to locate the table. Fields are read by slot
 * number, and a zero slot lookup means the field is absent, so a default of 0 or null is returned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatBufferTable extends BufferTable {
    public static FlatBufferTable read(ByteBuffer buffer) {
        return initFrom(buffer, new FlatBufferTable());
    }

    public static FlatBufferTable initFrom(ByteBuffer buffer, FlatBufferTable table) {
        // Changes the order of the caller's buffer itself, so later reads through it are also
        // little-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Example: an int 12 stored at position 0 places the table at offset 12.
        return table.initAt(buffer
                .getInt(buffer.position()) + buffer.position(), buffer);
    }

    public int getVersion() {
        int i = getShortField(6);
        return (i != 0) ? getIntField(i) : 0;
    }

    public FlatBufferTable initAt(int offset, ByteBuffer buffer) {
        init(offset, buffer);
        return this;
    }

    public BufferTable2 getVectorAt(BufferTable2 table, int index) {
        int field = getShortField(6);
        if (field != 0) {
            // Vector elements are 4-byte offsets, so element index lies index * 4 bytes past the
            // vector start, and that offset is followed to the element's table.
            return table.reset2(getIndirectOffset(getEndOfField(field) + index * 4), this.buffer);
        }
        return null;
    }

    public void init(int offset, ByteBuffer buffer) {
        reset(offset, buffer);
    }

    public int getId() {

        int field = this.getShortField(4);
        // Reads the int at the table position plus the field offset; an absent field gives 0.
        return field== 0? 0 : this.buffer.getInt(field + this.position);
    }
}
