/*
 * Settings row for the ferry-road speed limit, titled with the speed-formatted ferry string. A
 * click goes to the delegate's cancel handler, and the position is a SettingKey ordinal, so
 * reordering that enum moves the row.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedLimitFerryRoadItem extends SubscribingViewModel<FerrySpeedSetting> {
    public SpeedLimitFerryRoadItem(ResourceAccessor resourceAccessor, FerrySpeedSetting setting, ProviderRegistry providerRegistry) {
        super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_ferry)), setting, providerRegistry);
    }

    @Override
    public void onClick() {
        delegate.onCancelClicked();
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED.ordinal();
    }
}
