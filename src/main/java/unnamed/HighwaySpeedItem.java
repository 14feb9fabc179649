/*
 * List entry for the highway speed setting. Its title is a string resource passed through
 * SpeedFormatting, and SubscribingViewModel ties it to the given setting and providers.
 */
package unnamed;

import androidx.annotation.NonNull;

import pl.galnovex.automapa.R;

public class HighwaySpeedItem extends SubscribingViewModel<HighwaySpeedSetting> {

  public HighwaySpeedItem(@NonNull ResourceAccessor resourceAccessor,
      HighwaySpeedSetting setting,
      @NonNull ProviderRegistry providers) {
    super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_highway)), setting, providers);
  }

  @Override
  public void onClick() {
    delegate.onItemTapped();
  }

  @Override
  public int getPosition() {
    // The position is the ordinal of the matching SettingKey constant, so reordering that enum
    // moves this item.
    return SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED.ordinal();
  }
}
