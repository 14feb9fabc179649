package unnamed;

public final class AnalyticsProviderFactory implements ObjectProvider<AnalyticsProvider> {

    /**
     * Passes the setting on unchanged to ComponentFactory5.
     */
    public static AnalyticsProvider create(RoadLabelsSetting analyticsSetting) {
        return Providers.checkNotNull(ComponentFactory5.createFromSetting(analyticsSetting));
    }
}
