/*
 * Provides a RouteViewModelFactory8 from SpeedExceededModelFactory, passing its four dependencies
 * through and failing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteProviderFactory2 implements ObjectProvider<RouteViewModelFactory8>
{
	public static RouteViewModelFactory8 create(ResourceAccessor resources, NavigationActions navigationActions, SoundSpeedLimitWarningSetting warningSetting, ProviderRegistry registry)
	{
		return Preconditions.checkNotNullFromProvides(SpeedExceededModelFactory.createRouteModelFactory(resources, navigationActions, warningSetting, registry));
	}
}
