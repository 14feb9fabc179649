package unnamed;

public final class OverburdenAvoidRoadSettingFactory implements ObjectProvider<OverburdenAvoidRoadSetting> {
    /**
     * Builds the setting from the store and resources through ComponentFactory5, wrapped by
     * Providers.
     */
    public static OverburdenAvoidRoadSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Providers.wrap(ComponentFactory5.createOverburdenAvoidRoadSetting(preferenceStore, resourceAccessor));
    }
}
