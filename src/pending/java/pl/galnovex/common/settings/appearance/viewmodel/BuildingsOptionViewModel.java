package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemsProvider;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Entry for the 3D buildings height setting. Its choices come from the given items provider, and a
 * click opens the buildings 3D screen.
 */
public class BuildingsOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public BuildingsOptionViewModel(
            ItemsProvider buildingItems,
            ResourceProvider resourceProvider,
            AppSchedulers appSchedulers,
            SettingsNavigator navigator
    ) {
        // Unlike its siblings, this class takes the items source as a plain ItemsProvider rather
        // than a dedicated items type.
        super(resourceProvider.getText(R.string.settings_map_3d_buildings_height),
                resourceProvider.getText(R.string.settings_buildings_3d_subtitle),
                buildingItems,
                appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.openBuildings3d();
    }

    @Override
    public int getOptionId() {
        // Follows BUILDINGS' declaration position in OptionType, not a fixed number.
        return OptionType.BUILDINGS.ordinal();
    }
}
