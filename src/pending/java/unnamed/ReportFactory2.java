package unnamed;

public final class ReportFactory2 implements ObjectProvider<HighwaySpeedSetting> {
    /**
     * Construction is delegated to ComponentFactory5, and the result passes through
     * Providers.provide.
     */
    public static HighwaySpeedSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback navigationCallback) {
        return Providers.provide(ComponentFactory5.createHighwaySpeedSetting(preferenceStore, resources, navigationCallback));
    }
}
