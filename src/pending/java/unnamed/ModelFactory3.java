package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactory3 implements ObjectProvider<AnalyticsSession> {
    /**
     * Wraps the created AnalyticsSession in Preconditions.checkNotNullFromProvides; both arguments pass through
     * unchanged.
     */
    public static AnalyticsSession create(AnalyticsWrapper analyticsWrapper, FeatureFactory featureFactory) {
        return Preconditions.checkNotNullFromProvides(AnalyticsSessionFactory.createAnalyticsSession(analyticsWrapper, featureFactory));
    }
}
