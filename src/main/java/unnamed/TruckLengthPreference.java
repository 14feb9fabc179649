/*
 * Decimal preference for truck length whose storage key and default value are read from string
 * resources. addItem passes an entry to the parent only when the new and current items are both
 * BaseEntry and their values differ, so reselecting the current value stores and emits nothing.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckLengthPreference extends DecimalPreference {

    public TruckLengthPreference(PreferenceStore4 prefs,
                                 ResourceAccessor res,
                                 NavigationCallback navigationCallback,
                                 DeferredTrigger argumentObservable) {
        super(prefs,res,navigationCallback,argumentObservable);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_vehicle_data_truck_length_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_vehicle_data_truck_length_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        NamedItem2 currentItem = getCurrent();
        // If the current item is not a BaseEntry, even an entry with a different value is dropped.
        if (item instanceof BaseEntry && currentItem instanceof BaseEntry &&
                !((BaseEntry) currentItem).getValue().equals(((BaseEntry) item).getValue())) {
            super.addItem(item);
        }
    }
}
