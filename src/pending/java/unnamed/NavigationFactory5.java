package unnamed;

import dagger.internal.Preconditions;

public final class NavigationFactory5 implements Provider2<AnalyticsViewModel> {

    /**
     * Static factory; the view model passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AnalyticsViewModel create(ResourceAccessor resourceProvider, NavigationActions bluetoothController, ProviderRegistry appSchedulers, AnalyticsSetting analyticsSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.createAnalyticsViewModel(resourceProvider, bluetoothController, appSchedulers, analyticsSetting));
    }

}
