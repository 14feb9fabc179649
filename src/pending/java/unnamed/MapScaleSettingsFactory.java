package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;

public final class MapScaleSettingsFactory implements Provider2<Store> {
    /**
     * Returns the scale-level store built from the activity and creator, passed through
     * Wrappers.wrap.
     */
    public static Store create(MapScaleSettingsActivity mapScaleSettingsActivity, NavigationViewModelFactory3 creator) {
        return Wrappers.wrap(MapScaleViewModels.scaleLevelViewModel(mapScaleSettingsActivity, creator));
    }
}
