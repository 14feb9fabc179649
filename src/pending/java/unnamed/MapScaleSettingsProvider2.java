package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;

public final class MapScaleSettingsProvider2 implements ObjectProvider<MapScale3DThirdItem>
{
    /**
     * Gets the scale view model for this activity and passes it through Providers.provide.
     */
    public static MapScale3DThirdItem create(final MapScaleSettingsActivity activity, final ViewModelFactory33 viewModelFactory)
    {
        return Providers.provide(MapScaleViewModels.getScaleViewModel(activity, viewModelFactory));
    }
}
