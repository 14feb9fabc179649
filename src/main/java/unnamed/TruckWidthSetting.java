package unnamed;

import pl.galnovex.automapa.R;

public class TruckWidthSetting extends DecimalPreference {
    public TruckWidthSetting(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        super(preferenceStore4, resourceAccessor, navigationCallback, deferredTrigger);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_width_key);
    }

    @Override
    public void addItem(NamedItem2 namedItem2) {
        NamedItem2 item = getCurrent();
        // The entry is forwarded only when both it and the current item are BaseEntry with
        // different values. An entry with the same value, or of any other type, is silently dropped.
        if (namedItem2 instanceof BaseEntry && item instanceof BaseEntry && !((BaseEntry) item).getValue().equals(((BaseEntry) namedItem2).getValue())) {
            super.addItem(namedItem2);
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_width_default_value);
    }
}
