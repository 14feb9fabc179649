package unnamed;

import android.content.Context;

public interface CameraImplProvider {
    /**
     * Callers must handle null, since EMPTY returns null for every source and context.
     */
    androidx.camera.core.impl.CameraConfig createImplementation(ProfileSource source, Context context);

    // Provider that never supplies a value.
    CameraImplProvider EMPTY = (source, context) -> null;
}
