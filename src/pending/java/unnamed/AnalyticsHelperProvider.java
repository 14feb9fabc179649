/*
 * Supplies an AnalyticsHelper from FeatureFactory, passed through ProviderChecks.checkNotNull.
 */
package unnamed;

public final class AnalyticsHelperProvider implements ObjectProvider<AnalyticsHelper> {

    public AnalyticsHelperProvider() {
    }

    public static AnalyticsHelper provide() {
        return ProviderChecks.checkNotNull(FeatureFactory.createAnalyticsHelper());
    }
}
