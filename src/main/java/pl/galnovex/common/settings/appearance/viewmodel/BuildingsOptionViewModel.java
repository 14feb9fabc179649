/*
 * Models the 3D buildings-height row of the appearance settings, a clickable option that also
 * carries selectable items. The constructor resolves title and subtitle from resources and hands
 * them, with buildingItems and the schedulers, to ClickableOptionWithItemsViewModel. Clicks go to
 * the injected navigator, and the list position comes from SettingsOrder.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class BuildingsOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public BuildingsOptionViewModel(
            ItemWithId buildingItems,
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(resourceProvider.getText(R.string.settings_map_3d_buildings_height),
                resourceProvider.getText(R.string.settings_buildings_3d_subtitle),
                buildingItems,
                appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // Delegates entirely to the navigator; no local state changes on click.
        navigator.showBuildingsSettings();
    }

    @Override
    public int getPosition() {
        // Follows BUILDINGS' declaration position in SettingsOrder, not a fixed number.
        return SettingsOrder.BUILDINGS.ordinal();
    }
}
