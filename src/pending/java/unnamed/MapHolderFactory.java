package unnamed;

public final class MapHolderFactory implements ObjectProvider<MapHolder>
{
	public static MapHolder create(LoadingVisibilityStore visibilityStore, ChangeMapViewModeUseCase changeViewMode, SpeedHolder speedHolder)
	{
		return Wrappers.wrap(FeatureFactory.createMapHolder(visibilityStore, changeViewMode, speedHolder));
	}
}
