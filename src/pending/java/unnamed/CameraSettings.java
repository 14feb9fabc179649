/*
 * Interface for a camera configuration: it creates capture sessions, reports errors, and exposes
 * frame-rate range, aspect ratio and support.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;

public interface CameraSettings {
    TypedSource<Integer> createSession(int frame, CaptureConfig settings, boolean onItem);
    void onError(Throwable error);
    Range<Integer> getFpsRange();
    Rational getAspectRatio();
    boolean isSupported();
}
