package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * When the third message of the navigation command sequence is said, as a value of the list. The
 * map configuration reads it.
 */
public class SoundSequenceValue extends ItemListBase {

    public SoundSequenceValue(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_navigation_commands_third_command_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_navigation_third_command_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_navigation_third_command_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_navigation_commands_third_command_default_value);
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
