/*
 * Supplies the row that leads to the pilot dashboard settings. The title and subtitle strings are
 * resolved right away in the constructor and handed to the base class along with the item and the
 * scheduler provider. Clicks go to the navigation actions, and the list position is read from
 * SettingsOrder.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public final class PilotDashboardVisibilityViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions settingsNavigator;

    public PilotDashboardVisibilityViewModel(final ResourceAccessor resourceProvider, final ItemWithId useCase,
                                             final ProviderRegistry appSchedulers, final NavigationActions settingsNavigator) {
        super(resourceProvider.getString(R.string.s_m_navigator),
                resourceProvider.getString(R.string.settings_pilot_dashboard_subtitle),
                useCase, appSchedulers);
        // The base class receives no navigator, so this field is the only way onClick can reach
        // it.
        this.settingsNavigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        settingsNavigator.showPilotDashboardSettings();
    }

    @Override
    public int getPosition() {
        // Moving or inserting constants in SettingsOrder shifts this zero-based ordinal, and with
        // it the row's place.
        return SettingsOrder.VISIBLE_ELEMENTS_PILOT_DASHBOARD.ordinal();
    }
}
