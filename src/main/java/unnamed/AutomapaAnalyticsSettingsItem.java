package unnamed;

import pl.galnovex.automapa.R;

/**
 * Analytics opt-in/out row that opens its opt-in option on click. Its position follows the ordinal of
 * OPTINOUT_AUTOMAPA_ANALYTICS.
 */
public class AutomapaAnalyticsSettingsItem extends LocalizedItem<AnalyticsSetting> {
    public AutomapaAnalyticsSettingsItem(ResourceAccessor sessionHolder,
                                  NavigationActions navigator, AnalyticsSetting setting,
                                  ProviderRegistry appSchedulers) {
        super(sessionHolder, R.string.optinout_automapa_analytics,
                R.string.optinout_automapa_analytics_subtitle, navigator, setting, appSchedulers);
    }

    @Override
    public void onClick() {
        resource.showAppAnalyticsOptInSettings();
    }

    @Override
    public int getPosition() {
        return SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS.ordinal();
    }


}
