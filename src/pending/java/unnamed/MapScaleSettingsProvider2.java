package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import dagger.internal.Preconditions;

public final class MapScaleSettingsProvider2 implements ObjectProvider<MapScale3DThirdItem>
{
    /**
     * Gets the scale view model for this activity and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static MapScale3DThirdItem create(final MapScaleSettingsActivity activity, final ViewModelFactory33 viewModelFactory)
    {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.getScaleViewModel(activity, viewModelFactory));
    }
}
