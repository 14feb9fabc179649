package unnamed;

import pl.galnovex.automapa.R;

public class SecondClassRoadSpeedLimit extends SubscribingViewModel<RoadSecondClassSpeedSetting> {

    public SecondClassRoadSpeedLimit(ResourceAccessor resourceAccessor, RoadSecondClassSpeedSetting secondClassRoadSpeedLimitSetting, ProviderRegistry registry) {
        super(
                SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_second_class)),
                secondClassRoadSpeedLimitSetting,
                registry);
    }

    @Override
    public void onClick() {
        // Opens the input of the second class road speed through the delegate.
        delegate.onFrameReady();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey changes this value.
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED.ordinal();
    }
}
