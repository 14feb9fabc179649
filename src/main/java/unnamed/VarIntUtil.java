/*
 * Counts the 7-bit groups a value needs, for example 2 for 300.
 */
package unnamed;

public class VarIntUtil {
    public static int varintLength(long value) {
        int length = 0;
        do {
            length++;
            value = value >> 7;
        } while (value != 0);
        return length;
    }
}
