/*
 * Computes a reflected 64-bit CRC using slicing-by-4 tables built once in the static block. update
 * takes four bytes per step while at least four remain, then finishes byte by byte. Both paths
 * update the same running crc, which starts at all ones. getValue writes the complemented crc as
 * eight little-endian bytes and resets the state, so each call ends one checksum and begins the
 * next.
 */
package unnamed;

public class Crc64 extends ChecksumBase {

    // Slicing-by-4 lookup tables for the reflected CRC-64 polynomial.
    public static final long[][] CRC64_TABLE = new long[4][256];

    static {
        for (int table = 0; table < 4; ++table) {
            for (int index = 0; index < 256; ++index) {
                // Each later table starts from the previous table's entry, so table k gives the
                // effect of a byte followed by k more zero bytes.
                long value = (table == 0) ? index : Crc64.CRC64_TABLE[table - 1][index];
                for (int bit = 0; bit < 8; ++bit) {
                    if ((value & 1L) == 0x1L) {
                        value = 0xC96C5795D7870F42L ^ (value >>> 1);
                    } else {
                        value >>>= 1;
                    }
                }
                Crc64.CRC64_TABLE[table][index] = value;
            }
        }
    }

    public long crc = -1L;

    public Crc64() {
        super();
        this.size = 8;
        this.name = "CRC64";
    }

    @Override
    public void update(final byte[] data, int offset, int length) {
        // length now holds the exclusive end index rather than a count.
        length += offset;
        // limit is end minus 3, so blocks run only while four bytes remain; with offset 0 and
        // length 10, blocks start at 0 and 4 and bytes 8 and 9 go to the tail loop.
        for (int limit = length - 3; offset < limit; offset += 4) {
            final int crcLow = (int) this.crc;
            // Only the low 32 bits of crc mix with the four data bytes, and the high half is
            // shifted down into place.
            this.crc = Crc64.CRC64_TABLE[3][crcLow & 0xFF ^ (data[offset] & 0xFF)] ^ Crc64.CRC64_TABLE[2][crcLow >>> 8 & 0xFF ^ (data[offset + 1] & 0xFF)] ^ Crc64.CRC64_TABLE[1][crcLow >>> 16 & 0xFF ^ (data[offset + 2] & 0xFF)] ^ Crc64.CRC64_TABLE[0][crcLow >>> 24 & 0xFF ^ (data[offset + 3] & 0xFF)] ^ this.crc >>> 32;
        }
        while (offset < length) {
            this.crc = Crc64.CRC64_TABLE[0][(data[offset] & 0xFF) ^ ((int) this.crc & 0xFF)] ^ this.crc >>> 8;
            ++offset;
        }
    }

    @Override
    public byte[] getValue() {
        final byte[] result = new byte[8];
        ByteUtils3.writeLongLE(result, 0, ~this.crc);
        // Resetting here means a second getValue without new data returns the value for an empty
        // input.
        this.crc = -1L;
        return result;
    }
}
