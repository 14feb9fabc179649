/*
 * Settings list entry for the pilot dashboard: title and subtitle come from string resources, a
 * click opens the pilot dashboard settings through the navigator, and its position is the ordinal
 * of VISIBLE_ELEMENTS_PILOT_DASHBOARD.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class PilotDashboardItem extends SelectableItemsViewModel {
    public final NavigationActions settingsNavigator;

    public PilotDashboardItem(ResourceAccessor resourceProvider, ItemCollection useCase, ProviderRegistry appSchedulers, NavigationActions settingsNavigator) {
        super(resourceProvider.getString(R.string.s_m_navigator), resourceProvider.getString(R.string.settings_pilot_dashboard_subtitle), useCase, appSchedulers);
        // These checks follow super because Java requires the super call first; resourceProvider
        // is already used in that call's arguments.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        settingsNavigator.showPilotDashboardSettings();
    }

    @Override
    public int getPosition() {
        return SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD.ordinal();
    }
}
