/*
 * Maps a four-byte code to a separator string. Content equal to CODE_E or CODE_D gives a colon,
 * and anything else, including null, gives an exclamation mark.
 */
package unnamed;

import java.util.Arrays;

public class ByteCodeSeparator {
    public static final byte[] CODE_A = new byte[]{48, 49, 53, 0};
    public static final byte[] CODE_C = new byte[]{48, 48, 57, 0};
    public static final byte[] CODE_G = new byte[]{48, 48, 50, 0};
    public static final byte[] CODE_F = new byte[]{48, 48, 49, 0};
    public static final byte[] CODE_D = new byte[]{48, 48, 53, 0};
    public static final byte[] CODE_B = new byte[]{48, 49, 48, 0};
    public static final byte[] CODE_E = new byte[]{48, 48, 49, 0};

    public static String separatorFor(byte[] byArray) {
        // Arrays.equals compares contents, so CODE_F, whose bytes equal CODE_E's, also yields a
        // colon.
        if (Arrays.equals(byArray, CODE_E)) {
            return ":";
        }
        if (Arrays.equals(byArray, CODE_D)) {
            return ":";
        }
        return "!";
    }
}
