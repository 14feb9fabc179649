/*
 * Static helper that passes a collection and an image format straight to the camera2
 * InputConfiguration constructor.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Collection;

public final class CameraInputConfigs {
    public static InputConfiguration create(Collection inputs, int format) {
        return new InputConfiguration(inputs, format);
    }
}
