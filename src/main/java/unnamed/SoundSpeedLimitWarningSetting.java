/*
 * A boolean sound setting whose key and fallback come from string resources, and which announces
 * each newly added entry's value on the global event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundSpeedLimitWarningSetting extends BooleanPreference {
    public SoundSpeedLimitWarningSetting(PreferenceStore4 settingsContext, ResourceAccessor resourceProvider) {
        super(settingsContext, resourceProvider);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_sound_speed_limit_exceeded_warn_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Only BaseEntry items carry a value; it is parsed with Boolean.parseBoolean, so any text
        // other than "true" (in any case) posts false.
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new SafetySpeedWarningSoundAction(Boolean.parseBoolean(((BaseEntry) item).getValue())));
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_sound_speed_limit_exceeded_warn_default_value);
    }
}
