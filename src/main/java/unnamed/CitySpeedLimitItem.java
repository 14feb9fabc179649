/*
 * Settings item for the city main-road speed limit. Its title comes from a string resource through
 * SpeedFormatting, and clicks are passed on to delegate.onXrayToggled.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CitySpeedLimitItem extends SubscribingViewModel<SpeedRoadCitySetting> {

  public CitySpeedLimitItem(ResourceAccessor resourceAccessor, SpeedRoadCitySetting setting,
      ProviderRegistry viewModel) {
    super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_city_main)),
        setting, viewModel);
  }

  @Override
  public int getPosition() {
    // The position follows the SettingKey enum's declaration order, so reordering that enum moves
    // this item.
    return SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED.ordinal();
  }

  @Override
  public void onClick() {
    delegate.onXrayToggled();
  }
}
