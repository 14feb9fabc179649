/*
 * Models the night-time map-colors row of the appearance settings as a clickable option with
 * mapDuringNightItems as its selectable items. Title and subtitle come from resources at
 * construction and go up with the items and schedulers. The navigator handles clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MapDuringNightItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapDuringNightOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    /**
     * The resource accessor is the last parameter here, yet it is the first one used, in the super
     * call.
     */
    public MapDuringNightOptionViewModel(
            MapDuringNightItems mapDuringNightItems,
            ProviderRegistry appSchedulers,
            NavigationActions navigator,
            ResourceAccessor resourceProvider
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_colors_night_title),
                resourceProvider.getText(R.string.settings_map_during_night_subtitle),
                mapDuringNightItems,
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.onYesClicked();
    }

    @Override
    public int getPosition() {
        // Ordinal of MAP_DURING_NIGHT; moving constants in SettingsOrder changes it.
        return SettingsOrder.MAP_DURING_NIGHT.ordinal();
    }
}
