/*
 * A decimal setting stored under the truck-height key, with its fallback taken from resources.
 * addItem passes an item to the parent only when it changes the current BaseEntry value.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckHeightSetting2 extends DecimalPreference {
    public TruckHeightSetting2(PreferenceStore4 sharedPreferences,
                              ResourceAccessor resourceProvider,
                              NavigationCallback navigationCallback,
                              DeferredTrigger deferredTrigger) {
        super(sharedPreferences, resourceProvider, navigationCallback, deferredTrigger);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_height_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        NamedItem2 currItem = this.getCurrent();

        // Nothing reaches super.addItem unless both the new and the current item are BaseEntry and
        // their values differ, so re-adding the current value does nothing.
        if (item instanceof BaseEntry && currItem instanceof BaseEntry) {
            boolean sameKey =  ((BaseEntry)currItem).getValue().equals(((BaseEntry)item).getValue());

            if (!sameKey) {
                super.addItem(item);
            }
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_vehicle_data_truck_height_default_value);
    }
}
