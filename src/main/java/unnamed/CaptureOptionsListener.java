/*
 * Callback that receives a map of camera2 capture-request keys to the values to apply.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public interface CaptureOptionsListener
{
    void applyOptions(final Map<CaptureRequest.Key<?>, ?> p0);
}
