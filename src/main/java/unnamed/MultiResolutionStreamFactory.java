/*
 * Static helper that builds a camera2 MultiResolutionStreamInfo from a width, a height and a
 * camera id.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class MultiResolutionStreamFactory {
    public static MultiResolutionStreamInfo create(int width, int height, String cameraId) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }
}
