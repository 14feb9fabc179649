package unnamed;

import dagger.internal.Preconditions;

public final class ScopedSessionProvider
	implements ObjectProvider < RouteViewModelFactory3 >
{
	/**
	 * Builds the route view model with SoundSettingsFactories from these four dependencies and
	 * wraps it with Preconditions.checkNotNullFromProvides.
	 */
	public static RouteViewModelFactory3 create(ResourceAccessor resourceProvider, NavigationActions navigationController,
		DecodedResult registry, ProviderRegistry appService)
	{
		return Preconditions.checkNotNullFromProvides(
			SoundSettingsFactories.provideRouteViewModel(resourceProvider, navigationController, registry, appService)
		);
	}
}
