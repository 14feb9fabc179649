/*
 * Builds the row's title by formatting a resource string with SpeedFormatting, and forwards clicks
 * to the inherited delegate.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings row of the express road speed limit.
 */
public class ViewModel2 extends SubscribingViewModel<ExpressRoadSetting> {
    public ViewModel2(ResourceAccessor resourceAccessor, ExpressRoadSetting setting, ProviderRegistry registry) {
        super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_express)), setting, registry);
    }

    @Override
    public void onClick() {
        delegate.onElevationToggled();
    }

    @Override
    public int getPosition() {
        // The position is the ordinal of a SettingKey constant, so reordering that enum moves the
        // row.
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED.ordinal();
    }
}
