package unnamed;

import pl.galnovex.automapa.R;

/**
 * The truck's total weight, a decimal vehicle setting like TruckWidthSetting. The default is 0, as
 * the weight's readers (SettingsReader, TruckParametersPreferenceActivity) read a missing value.
 */
public class TruckLimitSetting extends DecimalPreference {
    public TruckLimitSetting(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        super(prefs, resources, navigationCallback, deferredTrigger);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_total_weight_key);
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_total_weight_default_value);
    }
}
