/*
 * Settings row for the international road speed limit, titled from a localized string via
 * SpeedFormatting. A click only forwards to the delegate's filter-changed handler, and the row's
 * position is the ordinal of its SettingKey constant.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class InternationalRoadSpeedLimit extends SubscribingViewModel<RoadSpeedInternationalPreference> {

    public InternationalRoadSpeedLimit(ResourceAccessor resourceAccessor,
                                                   RoadSpeedInternationalPreference preference,
                                                   ProviderRegistry settingsRegistry) {
        super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_international)),
                preference, settingsRegistry);
    }

    @Override
    public void onClick() {
        delegate.onFilterChanged();
    }

    @Override
    public int getPosition() {
        // Position follows enum declaration order, so reordering SettingKey constants moves this
        // row.
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED.ordinal();
    }
}
