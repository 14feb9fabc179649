package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the wrapped camera configuration of a {@link Settings4}.
 */
public final class ResultConverter  implements ObjectProvider<CameraConfig> {
    public static CameraConfig convert(Settings4 mSettings){
        // A null settings argument throws NullPointerException before anything is wrapped.
        return  Preconditions.checkNotNullFromProvides(mSettings.getCameraConfig());
    }
}
