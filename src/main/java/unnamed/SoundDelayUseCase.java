package unnamed;

import pl.galnovex.automapa.R;

/**
 * The Bluetooth delay setting: how many milliseconds a voice message waits for the Bluetooth audio
 * link (the value AudioStreamPlayer reads as text under this key).
 */
public class SoundDelayUseCase extends ItemListBase {

    public SoundDelayUseCase(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_sound_bluetooth_delay_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_bluetooth_delay_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_bluetooth_delay_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_sound_bluetooth_delay_default_value);
    }
}
