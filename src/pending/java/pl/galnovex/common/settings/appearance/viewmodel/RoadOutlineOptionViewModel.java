/*
 * Models the road-outline-thickness row of the appearance settings, a clickable option whose
 * selectable items are roadOutlineItems. Title and subtitle are resolved from resources when the
 * object is built and passed with the items and schedulers to ClickableOptionWithItemsViewModel.
 * Clicks go to the stored navigator, and the position comes from ROAD_OUTLINE.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.RoadOutlineItems;
import unnamed.NavigationActions;

public class RoadOutlineOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public RoadOutlineOptionViewModel(
            RoadOutlineItems roadOutlineItems,
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_roads_outline_thickness),
                resourceProvider.getText(R.string.settings_road_outlines_subtitle),
                roadOutlineItems,
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // The click is handled entirely by the navigator.
        navigator.showRoadOutlineSettings();
    }

    @Override
    public int getPosition() {
        // Depends on ROAD_OUTLINE's declaration order in SettingsOrder.
        return SettingsOrder.ROAD_OUTLINE.ordinal();
    }
}
