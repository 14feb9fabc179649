/*
 * Models the 3D slope row of the appearance settings as a clickable option with inclinationItems
 * as its selectable items. Title and subtitle are resolved from resources in the constructor and
 * passed up together with the items and schedulers. The navigator is kept for clicks, and the
 * position is the INCLINATION ordinal.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.InclinationItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class InclinationOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public InclinationOptionViewModel(
            InclinationItems inclinationItems,
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(resourceProvider.getText(R.string.settings_map_3d_slope),
                resourceProvider.getText(R.string.settings_inclination_3d_subtitle),
                inclinationItems,
                appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // Delegates the click to the navigator without touching local state.
        navigator.onDayChanged();
    }

    @Override
    public int getPosition() {
        // Derived from the declaration order of SettingsOrder, so reordering constants changes this
        // id.
        return SettingsOrder.INCLINATION.ordinal();
    }
}
