/*
 * Boolean preference stored under the fixed key "amOptionSoundsWhileCalling". It uses the shared
 * true/false key and value arrays from resources, and getFallbackKey supplies the string "false".
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundsWhileCallingOption extends BooleanPreference {
    public SoundsWhileCallingOption(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return "amOptionSoundsWhileCalling";
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey() {
        return String.valueOf(false);
    }
}
