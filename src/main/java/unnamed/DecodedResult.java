package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * Whether the second message of the navigation command sequence is said. The rows of the
 * sequence follow its flow; the map configuration reads it.
 */
public class DecodedResult extends BooleanPreference {

    public DecodedResult(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_navigation_commands_second_command_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_navigation_commands_second_command_default_value);
    }

    /**
     * The engine gets the whole map configuration again once the new value is stored.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new ApplyMapConfigurationTask(new MapConfigurationBuilder().buildMapConfiguration()));
        }
    }
}
