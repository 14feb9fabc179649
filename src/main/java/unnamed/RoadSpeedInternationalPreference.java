/*
 * Setting for the international road speed that reads its preference key and default value from
 * string resources. When a different entry is chosen, it stores the entry through BaseRoadSetting
 * and then posts a VehicleSpeedCommand on the default EventBus2.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadSpeedInternationalPreference extends BaseRoadSetting {
    public RoadSpeedInternationalPreference(PreferenceStore4 sharedPreferences, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        super(sharedPreferences, resourceAccessor, navigationCallback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_international_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_international_default_value);
    }

    @Override
    public void addItem(NamedItem2 value) {
        NamedItem2 current = getCurrent();
        // Nothing happens unless both the chosen and the current items are BaseEntry instances
        // with different values; choosing the value already selected posts no event.
        if (!(value instanceof BaseEntry) || !(current instanceof BaseEntry) || ((BaseEntry) current).getValue().equals(((BaseEntry) value).getValue())) {
            return;
        }
        super.addItem(value);
        // The command is posted only after super.addItem has returned, carrying the entry's string
        // value converted by DecimalInputFilters.parseRoundedInt.
        EventBus2.getDefault().post(new VehicleSpeedCommand(DecimalInputFilters.parseRoundedInt(((BaseEntry) value).getValue())));
    }
}
