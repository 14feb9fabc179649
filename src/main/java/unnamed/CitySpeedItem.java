/*
 * List entry for the city-road speed setting. Its title is a string resource passed through
 * SpeedFormatting, and SubscribingViewModel ties it to the given setting and providers.
 */
package unnamed;

import androidx.annotation.NonNull;

import pl.galnovex.automapa.R;

public class CitySpeedItem extends SubscribingViewModel<CitySpeedSetting> {

  public CitySpeedItem(@NonNull ResourceAccessor resourceAccessor,
      CitySpeedSetting source,
      @NonNull ProviderRegistry providers) {
    super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_city)), source, providers);
  }

  @Override
  public void onClick() {
    delegate.onMyRoutesOpened();
  }

  @Override
  public int getPosition() {
    // The position is the ordinal of the matching SettingKey constant, so reordering that enum
    // moves this item.
    return SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED.ordinal();
  }
}
