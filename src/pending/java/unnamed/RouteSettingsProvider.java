package unnamed;

import dagger.internal.Preconditions;

public final class RouteSettingsProvider implements ObjectProvider<CameraSession.Config> {
    /**
     * Returns the holder's session config passed through Preconditions.checkNotNullFromProvides.
     */
    public static CameraSession.Config provide(CameraPipeHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getSessionConfig());
    }
}
