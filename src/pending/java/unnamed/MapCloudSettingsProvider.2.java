package unnamed;

public final class MapCloudSettingsProvider implements Provider2<MapCloudSettings> {
    /**
     * Static factory; the AppHelper wrapper goes through Wrappers.wrap.
     */
    public static MapCloudSettings provide() {
        return Wrappers.wrap(AppHelper.getMapCloudWrapper());
    }
}
