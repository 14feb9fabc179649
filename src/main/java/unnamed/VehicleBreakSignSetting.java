/*
 * Boolean preference for the vehicle break sign whose stored changes post a VehicleBreakSignTask
 * to the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class VehicleBreakSignSetting extends BooleanPreference {

    public final NavigationCallback callback;

    public VehicleBreakSignSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback callback) {
        super(preferenceStore, resources);
        this.callback = callback;
    }

    public void saveValue() {
        // Reads index 1, so at least two items must exist. Calling super.addItem skips the
        // isDefaultFlag check, and the entry holds false while true is persisted.
        super.addItem(new BaseEntry(getItems().get(1).getName(), getKey2(), false));
        persistBoolean(true);
        EventBus2.getDefault().post(new VehicleBreakSignTask());
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_vehicle_data_break_b1_sign_key);
    }

    @Override
    public void addItem(NamedItem2 rdb) {
        // Changes are ignored while PrefsHelper.isDefaultFlag() returns true.
        if (!PrefsHelper.isDefaultFlag()) {
            handleChange(rdb);
        }
    }

    public final void handleChange(NamedItem2 rdb) {
        super.addItem(rdb);

        // Only BaseEntry values post the task and call callback.onStart.
        if (rdb instanceof BaseEntry) {
            EventBus2.getDefault().post(new VehicleBreakSignTask());
            callback.onStart();
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_vehicle_data_break_b1_sign_default_value);
    }
}
