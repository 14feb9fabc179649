/*
 * Builds an AnalyticsProvider from the setting via ComponentFactory5, failing if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AnalyticsProviderFactory implements ObjectProvider<AnalyticsProvider> {

    public static AnalyticsProvider create(RoadLabelsSetting analyticsSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createFromSetting(analyticsSetting));
    }
}
