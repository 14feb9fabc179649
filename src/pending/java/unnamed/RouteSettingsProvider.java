package unnamed;

public final class RouteSettingsProvider implements ObjectProvider<CameraSession.Config> {
    /**
     * Returns the holder's session config passed through Providers.of.
     */
    public static CameraSession.Config provide(CameraPipeHolder holder) {
        return Providers.of(holder.getSessionConfig());
    }
}
