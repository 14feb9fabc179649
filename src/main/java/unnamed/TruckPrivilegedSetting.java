/*
 * Boolean preference whose key and fallback both come from string resources; adding an item also
 * notifies truckListener for one item type.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckPrivilegedSetting extends BooleanPreference {

    public final NavigationCallback truckListener;

    public TruckPrivilegedSetting(final PreferenceStore4 preferences, final ResourceAccessor resourceProvider, final NavigationCallback truckListener) {
        super(preferences, resourceProvider);
        this.truckListener = truckListener;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_privileged_truck_key);
    }

    @Override
    public void addItem(final NamedItem2 namedItem) {
        super.addItem(namedItem);
        // Only BaseEntry items trigger onStart, and only after the superclass has added the item.
        if (namedItem instanceof BaseEntry) {
            this.truckListener.onStart();
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_privileged_truck_default_value);
    }


}
