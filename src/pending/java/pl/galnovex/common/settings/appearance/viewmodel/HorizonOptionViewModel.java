/*
 * Models the 3D horizon row of the appearance settings, a clickable option carrying horizonItems
 * as its selectable items. The constructor resolves title and subtitle from resources and hands
 * them, with the items and schedulers, to ClickableOptionWithItemsViewModel. It keeps only the
 * navigator, for clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.HorizonItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class HorizonOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    /**
     * The navigator arrives as settingsNavigator and is stored under the field name navigator.
     */
    public HorizonOptionViewModel(HorizonItems horizonItems,
                                  ResourceAccessor resourceProvider,
                                  NavigationActions settingsNavigator,
                                  ProviderRegistry appSchedulers){
        super(
                resourceProvider.getText(R.string.settings_map_3d_horizon),
                resourceProvider.getText(R.string.settings_horizon_3d_subtitle),
                horizonItems,
                appSchedulers
        );

        this.navigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        // Click handling is delegated in full to that navigator.
        navigator.onGotoRequested();
    }

    @Override
    public int getPosition() {
        // The id is an enum ordinal, so it changes when HORIZON moves within SettingsOrder.
        return SettingsOrder.HORIZON.ordinal();
    }
}
