package unnamed;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class CameraRotationHelper {

    /**
     * Sets the builder's rotation if it is unset (-1) or differs from the supplied one.
     * When both rotations are set and differ by 90 or 270 degrees, the configured
     * resolution's width and height are swapped.
     */
    public static void applyRotation(UseCaseConfig.Builder<?, ?, ?> builder,
                                     int rotation) {
        ImageOutputConfig imageOutputConfig = (ImageOutputConfig) builder.getUseCaseConfig();
        // -1 is returned when no target rotation is set.
        int targetRotation = imageOutputConfig.getTargetRotation(-1);

        // An unset rotation is always overwritten.
        if (targetRotation == -1 || targetRotation != rotation) {
            ((ImageOutputConfig.Builder) builder).setTargetRotation(rotation);
        }

        if (targetRotation != -1
                && rotation != -1
                && targetRotation != rotation) {
            int from = Camera5.rotationToDegrees(targetRotation);
            int to = Camera5.rotationToDegrees(rotation);

            // A quarter-turn change swaps the axes: 0 to 90 or 270 to 0 gives 90, so it swaps. 0
            // to 180 or 90 to 270 gives 0, so it does not.
            if (Math.abs(to - from) % 180 == 90) {
                Size targetResolution = imageOutputConfig.getTargetResolution(null);

                // An unset resolution is left alone.
                if (targetResolution != null) {
                    ((ImageOutputConfig.Builder) builder).setTargetResolution(
                            new Size(
                                    targetResolution.getHeight(),
                                    targetResolution.getWidth()
                            )
                    );
                }
            }
        }
    }
}
