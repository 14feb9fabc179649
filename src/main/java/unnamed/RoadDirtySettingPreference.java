/*
 * A setting stored under settings_speed_road_dirty_key, whose fallback value comes from the
 * matching default-value string resource.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadDirtySettingPreference extends BaseRoadSetting {


    public RoadDirtySettingPreference(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        super(preferenceStore4, resourceAccessor, navigationCallback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_dirty_key);
    }

    @Override
    public void addItem(NamedItem2 namedItem) {
        NamedItem2 current = getCurrent();
        // A new item is stored and announced only when both it and the current item are BaseEntry
        // with different values; reselecting the same value, or passing an item that is not a
        // BaseEntry, changes nothing. The event carries the value parsed by
        // DecimalInputFilters.parseRoundedInt.
        if ((namedItem instanceof BaseEntry) && (current instanceof BaseEntry) && !((BaseEntry) current).getValue().equals(((BaseEntry) namedItem).getValue())) {
            super.addItem(namedItem);
            EventBus2.getDefault().post(new SevenSpeedEvent(DecimalInputFilters.parseRoundedInt(((BaseEntry) namedItem).getValue())));
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_dirty_default_value);
    }
}
