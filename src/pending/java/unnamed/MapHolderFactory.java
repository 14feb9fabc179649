/*
 * Provides the MapHolder made by FeatureFactory from its three dependencies, failing if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapHolderFactory implements ObjectProvider<MapHolder>
{
	public static MapHolder create(LoadingVisibilityStore visibilityStore, ChangeMapViewModeUseCase changeViewMode, SpeedHolder speedHolder)
	{
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapHolder(visibilityStore, changeViewMode, speedHolder));
	}
}
