/*
 * Static helpers that flip a java.nio Buffer or set its position through the base Buffer type.
 */
package unnamed;

import java.nio.Buffer;

public final class BufferUtils {

    public static void flip(final Buffer buf) {
        buf.flip();
    }

    public static void setPosition(final Buffer buffer, final int position) {
        buffer.position(position);
    }

}
