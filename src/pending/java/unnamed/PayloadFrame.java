/*
 * Holds one payload frame in final fields: a type, the bytes, a final-frame flag, and a length
 * stored as given with no check against the array size.
 */
package unnamed;

public class PayloadFrame {
    public final PayloadType type;

    public final int length;

    public final byte[] bytes;

    public final boolean isFinal;

    public PayloadFrame(PayloadType type, int length, byte[] bytes, boolean isFinal) {
        this.type = type;
        this.length = length;
        this.bytes = bytes;
        this.isFinal = isFinal;
    }
}
