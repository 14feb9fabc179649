/*
 * Boolean preference whose key and default value are read from string resources. Each item added
 * that is a BaseEntry also posts a ManeuverSettingsTask, built with 2 and the parsed flag, on the
 * shared EventBus2 instance. Items of other types are only passed to the superclass.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class FirstCommandSoundSetting extends BooleanPreference {


    public FirstCommandSoundSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        super(preferenceStore, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_navigation_commands_first_command_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);

        if (item instanceof BaseEntry) {
            BaseEntry baseEntry = (BaseEntry) item;
            // Boolean.parseBoolean gives true only for "true" in any letter case, and null or any
            // other text gives false, so a malformed stored value posts false.
            boolean booleanValue = Boolean.parseBoolean(baseEntry.getValue());
            ManeuverSettingsTask buttonConfigAction = new ManeuverSettingsTask(2, booleanValue);
            EventBus2.getInstance().post(buttonConfigAction);
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_navigation_commands_first_command_default_value);
    }
}
