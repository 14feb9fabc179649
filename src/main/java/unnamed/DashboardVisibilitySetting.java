package unnamed;

import pl.galnovex.common.settings.SettingsKeys;

/**
 * Whether the pilot dashboard is shown (the dashboard view model reads the same key).
 */
public class DashboardVisibilitySetting extends BooleanPreference {

    public DashboardVisibilitySetting(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return SettingsKeys.Dashboard.dashboardVisibleKey;
    }

    @Override
    public String getFallbackKey() {
        return String.valueOf(SettingsKeys.Dashboard.dashboardVisibleDefault);
    }
}
