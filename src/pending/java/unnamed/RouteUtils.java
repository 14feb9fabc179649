/*
 * Returns a value source's CaptureMetadata when it is a CaptureValueSource, otherwise null.
 */
package unnamed;

public final class RouteUtils {
    public static CaptureMetadata extractTarget(ValueSource2 source) {
        return source instanceof CaptureValueSource ? ((CaptureValueSource)source).getMetadata() : null;
    }
}
