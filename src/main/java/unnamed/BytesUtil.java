package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * An utility class to simplify conversion operations on byte arrays.
 */
public final class BytesUtil {

    /**
     * Line separator in this platform
     */
    public static String lineSeparator;

    static {
        // Reading the property can throw under a security manager, so this falls back to
        // String.format("%n") and then to "\n". The field is always non-null after class load.
        try {
            lineSeparator = AccessController.doPrivileged(new PrivilegedAction<String>() {
                @Override
                public String run() {
                    return System.getProperty("line.separator");
                }
            });
        }
        catch (Exception e) {
            try {
                lineSeparator = String.format("%n");
            } catch (Exception e1) {
                lineSeparator = "\n";
            }
        }
    }


    /**
     * Converts an array of bytes into an array of chars.
     * @return char array containing chars read from <code>byteArray</code>, where the most significant eight bits of
     * each char is 0.
     */
    public static char[] bytesToChars(byte [] byteArray) {
        final int length = byteArray.length;
        final char newArray[] = new char[length];
        for (int i=0; i!=length; i++) {
            newArray[i] = (char) (byteArray[i] & 0xFF);
        }
        return newArray;
    }

    /**
     * Converts an array of bytes into a  String, where each byte is converted to a character
     * whose most significant eight bits are 0.
     * @param byteArray the array of bytes to be converted to the string
     * @throws NullPointerException when <code>byteArray</code> is <code>null</code>
     * @return a String representation of the input parameter
     */
    public static String bytesToString(byte [] byteArray) {
        return new String(bytesToChars(byteArray));
    }
}
