/*
 * Converts between byte arrays and hexadecimal text. encode writes two characters per byte, taken
 * from a caller-supplied 16-entry digit table. decode reads the text back in pairs of characters
 * and throws CodecException for an odd length or a non-hex character. The String and boolean-flag
 * entry points delegate to these two array routines.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CodecException;

public final class HexCodec {
    public static final char[] EMPTY_CHARS = {};
    /**
     * Indexed by nibble value, from 0 to 15.
     */
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static char[] encode(byte[] data, char[] hexDigits) {
        int dataLength = data.length;
        char[] out = new char[(dataLength << 1)];
        int j = 0;
        for (int i = 0; i < dataLength; i++) {
            // Masking with 240 before the unsigned shift removes the sign extension of negative
            // bytes. For byte 0xAF (-81) this line gives index 10 ('a') and the next line gives
            // index 15 ('f').
            out[j++] = hexDigits[(data[i] & 240) >>> 4];
            out[j++] = hexDigits[data[i] & 15];
        }
        return out;
    }

    public static char[] encodeToChars(byte[] data, boolean isUpperCase) {
        char[] hexDigits = HexCodec.HEX_DIGITS_LOWER;
        if (isUpperCase) {
            hexDigits = EMPTY_CHARS;
        }
        return HexCodec.encode(data, hexDigits);
    }

    public static byte[] decode(String hexString) throws CodecException {
        return HexCodec.decode(hexString.toCharArray());
    }

    public static byte[] decode(char[] data) throws CodecException {
        int outLen = data.length;
        // An empty array passes this check and yields an empty result.
        if ((outLen & 1) != 0) {
            throw new CodecException("Odd number of characters.");
        }
        byte[] out = new byte[(outLen >> 1)];
        int j = 0;
        int i = 0;
        while (i < outLen) {
            // Character.digit accepts both upper-case and lower-case letters, so "0aFF" decodes to
            // the bytes 10 and -1.
            int f = Character.digit(data[i], 16);
            if (f == -1) {
                throw new CodecException("Illegal hexadecimal character at index " + i);
            }
            int f2 = Character.digit(data[i + 1], 16);
            if (f2 == -1) {
                throw new CodecException("Illegal hexadecimal character at index " + (i + 1));
            }
            int j2 = j + 1;
            out[j] = (byte) (((f << 4) | f2) & 255);
            i += 2;
            j = j2;
        }
        return out;
    }

    public static String toHexString(byte[] data, boolean isUpperCase) {
        return new String(HexCodec.encodeToChars(data, isUpperCase));
    }
}
