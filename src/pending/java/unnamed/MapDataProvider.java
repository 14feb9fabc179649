/*
 * Static provider that passes seven dependencies in order to Builder.createMapData and returns the
 * MapData through Preconditions.checkNotNullFromProvides, which throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapDataProvider implements ObjectProvider<MapData> {

	public static MapData provide(ApiConfig2 apiConfig, CloudControlPresenter cloudControlPresenter,
			ResourceAccessor resourceAccessor, NavigationActions navigationActions,
			ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, PrefTextMore prefTextMore) {
		return Preconditions.checkNotNullFromProvides(Builder.createMapData(apiConfig, cloudControlPresenter, resourceAccessor, navigationActions, providerRegistry, routeStepCounter, prefTextMore));
	}
}
