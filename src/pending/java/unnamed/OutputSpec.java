/*
 * An abstract value that describes one output: its id, index, format, crop rectangle, size,
 * rotation, mirroring and async mode. fromConfig copies a config and derives the size by passing
 * the crop rectangle and the rotation to GeometryUtils.rotateRectSize. Both create and fromConfig
 * end in createFull, which gives every instance a new random UUID. Two specs built from identical
 * values therefore still have different ids.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

public abstract class OutputSpec {

    public abstract UUID getUuid();

    public abstract int getIndex();

    public abstract int getFormat();

    public abstract Rect getCropRect();

    public abstract Size getSize();

    public abstract boolean isMirrored();

    public abstract int getRotationDegrees();

    public abstract boolean isAsync();

    public static OutputSpec fromConfig(OutputConfig config) {
        return create(
                config.getIndex(),
                config.getFormat(),
                config.getCropRect(),
                GeometryUtils.rotateRectSize(config.getCropRect(), config.getRotationDegrees()),
                config.getRotationDegrees(),
                config.isMirrored());
    }

    public static OutputSpec create(int index, int format, Rect cropRect, Size size,
                                    int rotationDegrees, boolean isMirrored) {
        // Specs built this way are never async.
        return createFull(index, format, cropRect, size, rotationDegrees, isMirrored, /*isAsync=*/false);
    }

    public static OutputSpec createFull(int index, int format, Rect cropRect, Size size,
                                        int rotationDegrees, boolean isMirrored, boolean isAsync) {
        return new OutputSpecImpl(UUID.randomUUID(), index, format, cropRect, size, rotationDegrees,
                isMirrored, isAsync);
    }
}
