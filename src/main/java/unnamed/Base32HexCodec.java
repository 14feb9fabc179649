/*
 * Encodes bytes as text with a 32-symbol alphabet (digits, then lowercase a to v), five bits per
 * symbol, and decodes such text back. Bits are packed least-significant first. Each input unit is
 * ORed into an int buffer above the bits already held, and output units are taken from the low end
 * of that buffer. Decoding looks symbols up in a 128-entry table that is built on first use and
 * accepts either letter case.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class Base32HexCodec {
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_PER_BASE32 = 5;
    private static final String table = "0123456789abcdefghijklmnopqrstuv";
    /**
     * Maps an ASCII code to its 5-bit value, or to -1. It stays null until the first call to
     * digitValue or initDecodeTable builds it.
     */
    public static volatile int[] decodeTable = null;

    public static int digitValue(char c) {
        if (decodeTable == null) {
            initDecodeTable();
        }
        // Characters at or above 128 fall outside the table and count as invalid. For example, 'V'
        // and 'v' both give 31.
        return (0 <= c && c < decodeTable.length) ? decodeTable[c] : -1;
    }

    public static synchronized void initDecodeTable() {
        // The table is checked again under the lock so that concurrent first calls build it only
        // once.
        if (decodeTable == null) {
            decodeTable = new int[128];
            java.util.Arrays.fill(decodeTable, (int) -1);
            for (int i = 0; i < 32; i++) {
                decodeTable[table.charAt(i)] = i;
                decodeTable[Character.toUpperCase(table.charAt(i))] = i;
            }
        }
    }

    public static byte[] decode(String s) throws IllegalArgumentException {
        if (s == null) return new byte[0];

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(
                s.length() * BITS_PER_BASE32 / BITS_PER_BYTE + 1);
        int buffer = 0;
        int next = 0;
        int bitsLeft = 0;
        while (next < s.length()) {
            int currentDigitValue = digitValue(s.charAt(next));
            if (currentDigitValue < 0) {
                throw new IllegalArgumentException(
                        "Invalid digit '" + s.charAt(next) + "' at index " + next);
            }
            // The new 5 bits go above the bitsLeft bits already held. For example, after 'v' (31)
            // and then '7' (7), the buffer is 31 | 7<<5 = 255, holding 10 bits.
            buffer |= (currentDigitValue & ((1 << BITS_PER_BASE32) - 1)) << bitsLeft;
            bitsLeft += BITS_PER_BASE32;
            next++;

            // Each complete low byte is emitted. Bits left over at the end of the input (fewer
            // than 8) are dropped, so "v7" yields the single byte 0xFF.
            while (bitsLeft >= BITS_PER_BYTE) {
                bytes.write(buffer & ((1 << BITS_PER_BYTE) - 1));
                buffer = buffer >> BITS_PER_BYTE;
                bitsLeft -= BITS_PER_BYTE;
            }
        }
        return bytes.toByteArray();
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) return "";

        StringBuffer s = new StringBuffer(bytes.length * BITS_PER_BYTE / BITS_PER_BASE32 + 1);
        int buffer = 0;
        int next = 0;
        int bitsLeft = 0;

        while (next < bytes.length) {
            // Masking with 0xFF removes sign extension, so byte -1 adds 255 rather than a run of
            // set high bits.
            buffer |= (bytes[next] & ((1 << BITS_PER_BYTE) - 1)) << bitsLeft;
            bitsLeft += BITS_PER_BYTE;
            next++;

            while (bitsLeft >= BITS_PER_BASE32) {
                s.append(table.charAt(buffer & ((1 << BITS_PER_BASE32) - 1)));
                buffer = buffer >> BITS_PER_BASE32;
                bitsLeft -= BITS_PER_BASE32;
            }
        }

        // A final group of fewer than 5 bits is emitted as its own symbol. One byte 0xFF gives 'v'
        // (31), then '7' from the 3 leftover bits, producing "v7".
        if (bitsLeft > 0) {
            s.append(table.charAt(buffer & ((1 << BITS_PER_BASE32) - 1)));
        }

        return s.toString();
    }
}
