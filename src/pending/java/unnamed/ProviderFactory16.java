package unnamed;

public final class ProviderFactory16 implements ObjectProvider<AnalyticsSetting> {
    /**
     * @return the analytics setting provided by the module for the given dependencies
     */
    public static AnalyticsSetting create(PreferenceStore4 store, ResourceAccessor resTa, OptInOutSettings optSetting) {
        // Each call goes back to the module, and this factory caches nothing.
        return ProvisionChecks.checkProvided(AnalyticsModule.provideAnalyticsSetting(store, resTa, optSetting));

    }


}
