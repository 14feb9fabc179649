package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings entry for the pilot dashboard. The title and subtitle come from string resources.
 */
public final class PilotDashboardItem extends SelectableItemsViewModel {
    public final NavigationActions settingsNavigator;

    public PilotDashboardItem(ResourceAccessor resourceProvider, ItemCollection useCase, ProviderRegistry appSchedulers, NavigationActions settingsNavigator) {
        Preconditions6.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(appSchedulers, "appSchedulers");
        Preconditions6.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        super(resourceProvider.getString(R.string.s_m_navigator), resourceProvider.getString(R.string.settings_pilot_dashboard_subtitle), useCase, appSchedulers);
        this.settingsNavigator = settingsNavigator;
    }

    @Override
    public void openDashboard() {
        // Opening the entry is delegated to the settings navigator.
        settingsNavigator.onLayerToggled();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey constants moves this item.
        return SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD.ordinal();
    }
}
