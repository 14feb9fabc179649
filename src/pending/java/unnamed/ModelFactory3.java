package unnamed;

public final class ModelFactory3 implements ObjectProvider<AnalyticsSession> {
    /**
     * Wraps the created AnalyticsSession in Providers.singleton; both arguments pass through
     * unchanged.
     */
    public static AnalyticsSession create(AnalyticsWrapper analyticsWrapper, FeatureFactory featureFactory) {
        return Providers.singleton(AnalyticsSessionFactory.createAnalyticsSession(analyticsWrapper, featureFactory));
    }
}
