/*
 * Provides a CloudControlViewModelFactory that ComponentFactory3 builds from four dependencies;
 * Dagger's checkNotNullFromProvides throws if the built factory is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteViewModelFactory6 implements Provider2<CloudControlViewModelFactory> {
    public static CloudControlViewModelFactory createViewModel(ResourceAccessor recentLocationRepository, NavigationActions cloudControlStateRepository, ProviderRegistry schedulersProvider, ExternalAnalyticsSetting reporter) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.createCloudControlViewModelFactory(recentLocationRepository, cloudControlStateRepository, schedulersProvider, reporter));
    }
}
