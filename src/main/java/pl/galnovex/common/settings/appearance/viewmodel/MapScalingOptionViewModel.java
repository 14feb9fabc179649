/*
 * Models the map-scale row of the appearance settings as a two-line clickable option. Its title
 * and subtitle are resolved from resources once, in the constructor, and passed up with the
 * schedulers. Clicks are forwarded to the injected navigator, and the row's place in the list
 * comes from the MAP_SCALING ordinal.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapScalingOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions navigator;

    public MapScalingOptionViewModel(
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_scale),
                resourceProvider.getText(R.string.settings_map_scale_subtitle),
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // This is the only action on click; the view model itself holds no state to update.
        navigator.onQuickAccess();
    }

    @Override
    public int getPosition() {
        // Ordinal-based, so reordering SettingsOrder silently changes the id returned here.
        return SettingsOrder.MAP_SCALING.ordinal();
    }

}
