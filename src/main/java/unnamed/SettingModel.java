package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * When the GPS on/off voice command is said: never, during navigation or always. The stored value
 * is a DisableGpsSoundMessageSettingMode name, which the map configuration reads.
 */
public class SettingModel extends ItemListBase {

    public SettingModel(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_active_command_gps_on_off_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_active_command_gps_on_off_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_active_command_gps_on_off_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_active_command_gps_on_off_default_value);
    }

    /**
     * The engine gets the whole map configuration again once the new mode is stored.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new ApplyMapConfigurationTask(new MapConfigurationBuilder().buildMapConfiguration()));
        }
    }
}
