package unnamed;

/**
 * Rewrites the address field of matching 4-byte aligned words by adding (or, when not
 * absolute, subtracting) the word's position in the stream, counted in 4-byte units.
 */
public final class ChecksumDeltaDecoder implements ByteReader {
    public final boolean absolute;
    public int offset;

    public ChecksumDeltaDecoder(boolean absolute, int offset) {
        this.absolute = absolute;
        this.offset = offset;
    }

    @Override
    public int read(byte[] src, int offset, int length) {
        int at = offset;
        int limit = (offset + length) - 4;

        while (at <= limit) {

            if (isAWorkValue(src, at)) {
                int value = ByteUtils3.readIntBE(src, at);
                // Delta counts words since the stream start: with this.offset 8 and at - offset 4,
                // delta is 12 >>> 2 = 3.
                int delta = (this.offset + at - offset) >>> 2;
                if (!absolute) {
                    delta = -delta;
                }
                value += delta;
                value <<= 9;
                value >>= 9; // Sign extend from 23 bits.
                // Keeps the low 30 bits and sets bit 30, so the word again starts with 0x40 or
                // 0x7F and still matches isAWorkValue.
                value &= 0x3fffffff;
                value |= 0x40000000;
                ByteUtils3.writeIntBE(src, at, value);
            }

            at += 4;
        }

        // Only bytes in whole words count: with length 10, two words are handled and 8 is
        // returned.
        length = at - offset;
        // Advances the stream position so the next call continues the word count.
        this.offset += length;
        return length;
    }




    private boolean isAWorkValue(byte[]src, int at){
        // Matches words whose first byte is 64 with the next two high bits clear, or 127 with both
        // set.
        return (src[at] == 64 && (src[at + 1] & 0xc0) == 0) || (src[at] == 127 && (src[at + 1] & 0xc0) == 192);
    }
}
