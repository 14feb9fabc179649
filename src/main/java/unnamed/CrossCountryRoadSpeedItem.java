/*
 * A settings row for cross-country road speed, bound to its setting by the subscribing base class.
 * Its title is the formatted localized string, its position is its setting key's ordinal, and a
 * click is forwarded to the delegate.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CrossCountryRoadSpeedItem extends SubscribingViewModel<CrossCountrySpeedSetting> {

    public CrossCountryRoadSpeedItem(ResourceAccessor resourceAccessor, CrossCountrySpeedSetting crossCountrySpeedSetting, ProviderRegistry providerRegistry) {
        super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_cross_country)), crossCountrySpeedSetting, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        delegate.onContinueClicked();
    }
}
