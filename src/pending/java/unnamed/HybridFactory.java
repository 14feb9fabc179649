/*
 * Provides a RouteViewModelFactory4 from ComponentFactory8.createService25, passing all five
 * dependencies through in order and failing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class HybridFactory implements ObjectProvider<RouteViewModelFactory4>
{
	public static RouteViewModelFactory4 create(ResourceAccessor resources, NavigationActions navigationActions, RouteSortOnInsertSetting sortSetting, ProviderRegistry registry, RouteStepCounter stepCounter)
	{
		return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService25(resources, navigationActions, sortSetting, registry, stepCounter));
	}
}
