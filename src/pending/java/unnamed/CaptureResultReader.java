/*
 * Read access to a camera capture result: typed key lookups with or without a default, plus
 * session id and timestamp.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public interface CaptureResultReader extends CaptureSource, FrameOutput {
    public <T> T getOrDefault(CaptureResult.Key<T> key, T defaultValue);
    public <T> T get(CaptureResult.Key<T> key);
    public String getSessionId();
    public long getTimestamp();
}
