package unnamed;

public final class ActiveCommandPoiSettingFactory implements ObjectProvider<ActiveCommandPoiSetting> {
    /**
     * Each call builds the setting from the store and resources, then wraps it with
     * Providers.wrap.
     */
    public static ActiveCommandPoiSetting create(PreferenceStore4 store, ResourceAccessor resources) {
        return Providers.wrap(ComponentFactory5.provideActiveCommandPoiSetting(store, resources));
    }
}
