package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.
 */
public final class ByteMatrix {

    /**
     * Rows come first, so a cell is bytes[y][x] while get and set take (x, y).
     */
    public final byte[][] bytes;
    public final int width;

    public final int height;

    public ByteMatrix(final int width, final int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(final int x, final int y) {
        return bytes[y][x];
    }

    public byte[][] getBytes() {
        return bytes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(final int x, final int y, final int value) {
        // Only the low 8 bits are kept and get returns them signed. For example, 255 is stored as
        // -1 and 256 as 0.
        bytes[y][x] = (byte) value;
    }

    public void set(final int x, final int y, final boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    public void fill(final byte value) {
        for (final byte[] aByte : bytes) {
            Arrays.fill(aByte, value);
        }
    }

    @Override
    public String toString() {
        // The size is two characters per cell. The row newlines are not counted, so the builder
        // may grow.
        final var result = new StringBuilder(2 * width * height + 2);
        for (var y = 0; y < height; ++y) {
            final var bytesY = bytes[y];
            for (var x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Any value other than 0 or 1 prints as two spaces, so every cell stays two
                    // characters wide.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
