/*
 * Wearable support on/off, stored under the Android Wear key with its resource default.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * The wearable support setting (on/off).
 */
public class SettingsParams extends BooleanPreference {

    public SettingsParams(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public int getId() {
        // The choices come from the shared true/false arrays, not arrays of this setting: this id
        // gives the keys array and getDefaultId the values array.
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_general_android_wear_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_general_android_wear_default_value);
    }
}
