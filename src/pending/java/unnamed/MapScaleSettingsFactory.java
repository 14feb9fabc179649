package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import dagger.internal.Preconditions;

public final class MapScaleSettingsFactory implements Provider2<Store> {
    /**
     * Returns the scale-level store built from the activity and creator, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Store create(MapScaleSettingsActivity mapScaleSettingsActivity, NavigationViewModelFactory3 creator) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.scaleLevelViewModel(mapScaleSettingsActivity, creator));
    }
}
