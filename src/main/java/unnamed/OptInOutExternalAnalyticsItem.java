/*
 * Settings list entry for the external analytics opt-in/out, built with fixed title and subtitle
 * string resources. Clicking it opens the external analytics opt-in settings through the inherited
 * resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class OptInOutExternalAnalyticsItem extends LocalizedItem<ExternalAnalyticsSetting> {
    public OptInOutExternalAnalyticsItem(ResourceAccessor resourceAccessor, NavigationActions navigationActions,
                                         ExternalAnalyticsSetting externalAnalyticsSetting, ProviderRegistry factory) {
        super(resourceAccessor, R.string.optinout_external_analytics, R.string.optinout_external_analytics_subtitle,
                navigationActions, externalAnalyticsSetting, factory);
    }


    @Override
    public void onClick() {
        resource.showExternalAnalyticsOptInSettings();
    }

    @Override
    public int getPosition() {
        // The position is the ordinal of the matching SettingKey constant, so reordering that enum
        // changes the value returned here.
        return SettingKey.OPTINOUT_EXTERNAL_ANALYTICS.ordinal();
    }


}
