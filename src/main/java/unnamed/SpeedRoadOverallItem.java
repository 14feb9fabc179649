/*
 * Settings row titled with the overall road speed string formatted by SpeedFormatting. A click
 * calls the delegate's onTollToggled. Its position is the ordinal of
 * VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, so reordering that enum moves the row.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedRoadOverallItem extends SubscribingViewModel<SpeedRoadOverallSetting> {
    public SpeedRoadOverallItem(ResourceAccessor resources, SpeedRoadOverallSetting setting, ProviderRegistry registry) {
        super(SpeedFormatting.formatSpeedTitle(resources.getString(R.string.settings_speed_road_overall)), setting, registry);
    }

    @Override
    public void onClick() {
        delegate.onTollToggled();
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED.ordinal();
    }
}
