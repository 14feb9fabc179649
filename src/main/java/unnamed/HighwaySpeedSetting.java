/*
 * Highway speed setting that takes its preference key and default value from string resources.
 * When a new value differs from the current one, it stores the value and posts the new speed on
 * the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class HighwaySpeedSetting extends BaseRoadSetting {
    public HighwaySpeedSetting(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback callback) {
        super(preferenceStore, resourceAccessor, callback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_highway_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_highway_default_value);
    }

    @Override
    public void addItem(NamedItem2 value) {
        NamedItem2 before = getCurrent();

        // Both the current and the new item must be BaseEntry and their values must differ;
        // repeating the same value, or passing any non-BaseEntry item, stores nothing and posts no
        // event.
        if ((value instanceof BaseEntry) &&
                (before instanceof BaseEntry) &&
                !((BaseEntry) before).getValue().equals(((BaseEntry) value).getValue())) {
            super.addItem(value);
            // Runs only after super.addItem has stored the value; parseRoundedInt turns the
            // entry's string into the int speed sent in the command.
            EventBus2.getDefault()
                    .post(new VehicleSpeedCommand2(DecimalInputFilters.parseRoundedInt(((BaseEntry) value).getValue())));
        }
    }
}
