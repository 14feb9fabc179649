/*
 * Settings row for the main-road speed limit. Its title is the formatted main-road string, a click
 * forwards to the delegate's onYieldEvent, and its position is the enum ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MainRoadSpeedSetting extends SubscribingViewModel<RoadSpeedSetting> {

    public MainRoadSpeedSetting(ResourceAccessor resourcesProvider, RoadSpeedSetting delegate, ProviderRegistry schedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourcesProvider.getString(R.string.settings_speed_road_main)), delegate, schedulers);
    }

    @Override
    public void onClick() {
        delegate.onYieldEvent();
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED.ordinal();
    }
}
