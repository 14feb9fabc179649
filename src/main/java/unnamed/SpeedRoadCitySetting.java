/*
 * Road speed setting for city traffic: its key and default come from string resources. A new entry
 * is applied only when it differs from the current one, and applying it posts a VehicleSpeedTask
 * built from the entry's value.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedRoadCitySetting extends BaseRoadSetting {
    public SpeedRoadCitySetting(PreferenceStore4 sharedPreferences, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        super(sharedPreferences, resourceAccessor, navigationCallback);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_speed_road_city_main_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        NamedItem2 currentItem = getCurrent();
        // Both the new and the current item must be BaseEntry with different values; if the value
        // is unchanged, or either item is some other type, nothing is stored and no event is
        // posted.
        if ((item instanceof BaseEntry) && (currentItem instanceof BaseEntry) && !((BaseEntry) currentItem).getValue().equals(((BaseEntry) item).getValue())) {
            super.addItem(item);
            BaseEntry entry = (BaseEntry) item;
            // The event is posted only after the base class has stored the item.
            EventBus2.getInstance().post(new VehicleSpeedTask(DecimalInputFilters.parseRoundedInt(entry.getValue())));
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_speed_road_city_main_default_value);
    }
}
