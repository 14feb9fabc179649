package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsFactory4 implements ObjectProvider<AutoSortingSettingItem> {

    public static AutoSortingSettingItem createSettings(SettingsActivity settingsActivity, RouteViewModelFactory4 routeViewModelFactory4) {
        // Builds the auto sorting setting item for the settings screen through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel29(settingsActivity, routeViewModelFactory4));
    }
}
