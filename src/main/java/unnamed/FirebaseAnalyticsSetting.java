/*
 * Boolean preference for the analytics opt-in whose key and fallback both come from string
 * resources. When a BaseEntry is added, it calls back to an opt-in controller.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Setting class for Analytics.
 */
public class FirebaseAnalyticsSetting extends BooleanPreference {

    public FirebaseOptInController callback;

    public FirebaseAnalyticsSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources,
                                    FirebaseOptInController callback) {
        super(preferenceStore, resources);
        this.callback = callback;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_opt_inout_firebase_analytics_key);
    }

    @Override
    public void addItem(NamedItem2 value) {
        // The superclass handles the item first. After that, the controller is called only for
        // BaseEntry values.
        super.addItem(value);
        if (value instanceof BaseEntry) {
            callback.applyCollectionSettings();
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_opt_inout_firebase_analytics_default_value);
    }
}
