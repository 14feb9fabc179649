package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.RoadOutlineItems;
import unnamed.SettingsNavigator;

/**
 * Entry for the road outline thickness setting. Its choices come from RoadOutlineItems, and a
 * click opens the road outline screen.
 */
public class RoadOutlineOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public RoadOutlineOptionViewModel(
            RoadOutlineItems roadOutlineItems,
            ResourceProvider resourceProvider,
            AppSchedulers appSchedulers,
            SettingsNavigator navigator
    ) {
        // The title key refers to outline thickness while the subtitle key refers to outlines.
        // Both are fetched during construction.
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
        navigator.openRoadOutline();
    }

    @Override
    public int getOptionId() {
        // Depends on ROAD_OUTLINE's declaration order in OptionType.
        return OptionType.ROAD_OUTLINE.ordinal();
    }
}
