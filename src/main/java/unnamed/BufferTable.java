package unnamed;

import java.nio.ByteBuffer;

public class BufferTable {
    public StringCodec cache = StringCodec.getDefault();
    public int position;  // The location of the table within the buffer.
    public int vtableOffset;  // The location of the vtable of the table within the buffer.
    public int vtableSize;  // The size of the vtable of the table within the buffer.

    public ByteBuffer buffer;

    /**
     * Get the start of the data the field refers to, past its length prefix
     * @param offset field offset
     * @return after field data
     */
    public int getEndOfField(int offset) {
        int indirectStart = offset + this.position;
        // Returns start + stored int + 4. For example, with position 100, offset 8 and the int at
        // 108 equal to 20, the result is 132.
        return indirectStart + this.buffer.getInt(indirectStart) + 4;
    }

    /**
     * Get the absolute offset from relative offset
     *
     * @param offset The real offset for member
     */
    public int getIndirectOffset(int offset) {
        return offset + this.buffer.getInt(offset);
    }

    /**
     * Get the short value from vtable
     *
     * @param vtableOffset vtable offset of member field
     */
    public int getShortField(int vtableOffset) {
        // Offsets at or past vtableSize read as 0, so absent fields give 0.
        return vtableOffset < this.vtableSize ? this.buffer.getShort(this.vtableOffset + vtableOffset) : 0;
    }

    public int getIntField(int offset) {
        int indirectStart = offset + this.position;
        // The result is indirectStart plus the int stored there; the int at that address is
        // returned.
        int listLength = indirectStart + this.buffer.getInt(indirectStart);

        return this.buffer.getInt(listLength);
    }

    public void reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;

        if (buffer != null) {

            this.position = position;

            // The vtable sits at position minus the signed int stored at position. For example,
            // position 64 holding 12 puts the vtable at 52.
            this.vtableOffset = position - this.buffer.getInt(position);
            this.vtableSize = this.buffer.getShort(this.vtableOffset);

        } else {
            // With vtableSize 0, getShortField returns 0 for any non-negative offset without
            // touching the buffer.
            this.position = 0;
            this.vtableOffset = 0;
            this.vtableSize = 0;
        }
    }
}
