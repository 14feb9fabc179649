/*
 * Holds a fixed-size byte buffer whose size must lie between 1 and 256; any other size throws
 * IllegalArgumentException.
 */
package unnamed;

public abstract class DistanceWindow {
    public final int size;
    public final byte[] buffer;

    public DistanceWindow(int size) {
        if (size < 1 || size > 256) {
            throw new IllegalArgumentException("Invalid distance: " + size);
        }
        this.size = size;
        buffer = new byte[size];
    }
}
