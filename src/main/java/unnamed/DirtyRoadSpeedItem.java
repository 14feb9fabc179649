/*
 * A settings row for dirt road speed, bound to its preference by the subscribing base class. Its
 * title is the formatted localized string, its position is its setting key's ordinal, and a click
 * calls the delegate.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class DirtyRoadSpeedItem extends SubscribingViewModel<RoadDirtySettingPreference> {

    public DirtyRoadSpeedItem(ResourceAccessor resourceAccessor, RoadDirtySettingPreference roadDirtySettingPreference, ProviderRegistry providerRegistry) {
        super(SpeedFormatting.formatSpeedTitle(resourceAccessor.getString(R.string.settings_speed_road_dirty)), roadDirtySettingPreference, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        delegate.onUserLoggedIn();
    }
}
