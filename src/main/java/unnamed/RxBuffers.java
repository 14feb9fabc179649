/*
 * Reads the rx2.buffer-size system property once at class load, defaulting to 128 when it is unset
 * or not an integer; values below 1, such as 0 or -5, become 1.
 */
package unnamed;

public abstract class RxBuffers<T> {
    public static final int bufferSize;


    public static int getBufferSize() {
        return bufferSize;
    }

    static {
        int configured = Integer.getInteger("rx2.buffer-size", 128);
        bufferSize = Math.max(1, configured);
    }
}
