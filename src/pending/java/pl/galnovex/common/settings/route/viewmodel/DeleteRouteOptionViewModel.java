/*
 * Route settings row whose choices come from DeleteRouteSetting via the superclass. Clicks go to
 * the navigator, and the position is derived from SettingsOrder plus an offset.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.DeleteRouteSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class DeleteRouteOptionViewModel extends ClickableOptionWithItemsViewModel {

    /**
     * Set once in the constructor from settingsNavigator and read only by onClick.
     */
    private final NavigationActions navigator;
    private final int optionOffset;

    public DeleteRouteOptionViewModel(
            final ResourceAccessor resourceProvider,
            final DeleteRouteSetting deleteRouteSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions settingsNavigator,
            final int optionOffset) {
        // Both strings are resolved as arguments before super runs, so resourceProvider must
        // already be usable when this row is built.
        super(
                resourceProvider.getString(R.string.settings_delete_route_title),
                resourceProvider.getString(R.string.settings_delete_route_subtitle),
                deleteRouteSetting,
                appSchedulers);
        this.navigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.onMenuItemClicked();
    }

    @Override
    public int getPosition() {
        // For example, ordinal 6 with offset 12 gives 18.
        return SettingsOrder.DELETE_ROUTE.ordinal() + optionOffset;
    }
}
