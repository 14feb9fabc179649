/*
 * Models the daytime map-colors row of the appearance settings, a clickable option whose
 * selectable items are mapDuringDayItems. Title and subtitle are resolved from resources at
 * construction and passed with the items and schedulers to the parent. The navigator is kept for
 * clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MapDuringDayItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapDuringDayOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    /**
     * The navigator is received as settingsNavigator and stored as navigator.
     */
    public MapDuringDayOptionViewModel(
            ResourceAccessor resourceProvider,
            MapDuringDayItems mapDuringDayItems,
            NavigationActions settingsNavigator,
            ProviderRegistry appSchedulers
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_colors_day_title),
                resourceProvider.getText(R.string.settings_map_during_day_subtitle),
                mapDuringDayItems,
                appSchedulers
        );

        this.navigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        // Click handling is delegated to that navigator.
        navigator.onSyncRequested();
    }

    @Override
    public int getPosition() {
        // An ordinal, not a stable code. It changes if MAP_DURING_DAY is moved within SettingsOrder.
        return SettingsOrder.MAP_DURING_DAY.ordinal();
    }
}
