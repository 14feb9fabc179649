/*
 * A decimal preference for the truck axle load. It takes its preference key and default value from
 * string resources, and it accepts a new item only when that item differs from the current one.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AxleLoadSettingsItem extends DecimalPreference {

    public AxleLoadSettingsItem(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback LocationHistoryController, DeferredTrigger FifoDeferrableBoolean) {
        super(prefs, resources, LocationHistoryController, FifoDeferrableBoolean);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_vehicle_data_truck_axle_load_key);
    }

    @Override
    public void addItem(NamedItem2 e) {
        NamedItem2 selected = getCurrent();
        // The new item and the current one must both be BaseEntry. Otherwise the item is dropped
        // silently, and an equal value, such as "8" replacing "8", is skipped too.
        if (e instanceof BaseEntry && (selected instanceof BaseEntry)) {
            if (!(((BaseEntry)selected).getValue().equals(((BaseEntry)e).getValue()))) {
                super.addItem(e);
            }
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_vehicle_data_truck_axle_load_default_value);
    }
}
