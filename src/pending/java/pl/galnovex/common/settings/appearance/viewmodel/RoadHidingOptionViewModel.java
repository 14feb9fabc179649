/*
 * Models the distant-road-hiding row of the appearance settings as a clickable option with
 * roadHidingItems as its selectable items. The constructor resolves title and subtitle from
 * resources and passes them, with the items and schedulers, to the parent. It keeps the navigator
 * for clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.RoadHidingItems;
import unnamed.NavigationActions;

public class RoadHidingOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public RoadHidingOptionViewModel(
            RoadHidingItems roadHidingItems,
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_roads_hide_in_the_distance),
                resourceProvider.getText(R.string.settings_road_hiding_subtitle),
                roadHidingItems,
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.openRoadHiding();
    }

    @Override
    public int getPosition() {
        // The ROAD_HIDING ordinal, so its value follows the constant's declaration order.
        return SettingsOrder.ROAD_HIDING.ordinal();
    }

}
