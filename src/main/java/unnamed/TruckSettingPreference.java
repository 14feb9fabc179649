/*
 * Boolean preference for whether the vehicle is a truck, with its key and default value read from
 * string resources. A write through addItem stores the value, and for a BaseEntry it also logs car
 * or truck analytics, posts a TruckParametersChangedEvent and calls truckSettings.onStart.
 * applyTruckSetting stores the current value again through the parent alone, skipping those side
 * effects.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckSettingPreference extends BooleanPreference {

    public final AnalyticsWrapper analytics;
    public final NavigationCallback truckSettings;

    public TruckSettingPreference(PreferenceStore4 preferenceStore, ResourceAccessor resources,
                                  NavigationCallback truckSettings, AnalyticsWrapper analytics) {
        super(preferenceStore, resources);
        this.truckSettings = truckSettings;
        this.analytics = analytics;
    }

    public boolean isTruck() {
        return readBoolean();
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_vehicle_data_truck_is_truck_key);
    }

    @Override
    public String getFallbackKey() {
        // Returns the resource holding the default value for this preference.
        return resources.getString(R.string.settings_vehicle_data_truck_is_truck_default_value);
    }

    @Override
    public void addItem(NamedItem2 object) {
        // The value is stored first. Only BaseEntry items then trigger analytics, the
        // TruckParametersChangedEvent and truckSettings.onStart, in that order.
        super.addItem(object);

        if (object instanceof BaseEntry) {
            handleValue((BaseEntry) object);

            EventBus2.getInstance().post(new TruckParametersChangedEvent());
            truckSettings.onStart();
        }
    }

    public final void handleValue(BaseEntry base) {
        // parseBoolean is true only for "true" in any case; null or any other text logs the car
        // update.
        if (Boolean.parseBoolean(base.getValue())) {
            analytics.carTypeUpdatedTruck();
        } else {
            analytics.carTypeUpdatedCar();
        }
    }

    public void applyTruckSetting() {
        // Calls the parent's addItem directly, so the override's analytics, event and onStart are
        // not triggered.
        super.addItem(getCurrent());
    }

}
