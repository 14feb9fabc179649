/*
 * Static helpers that render a frame id as text and pass a raw long through unchanged as a frame
 * id.
 */
package unnamed;

public final class FrameId2 {
    public static String describe(long frameId) {
        return "FrameId(value=" + frameId + ")";
    }

    public static long fromValue(long j) {
        return j;
    }
}
