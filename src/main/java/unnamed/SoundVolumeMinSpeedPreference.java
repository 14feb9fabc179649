/*
 * Integer setting whose key and fallback value come from string resources and whose value and key
 * lists come from array resources. When an added item is a BaseEntry, its value is parsed as an
 * int and posted as a MinSpeedSoundCommand on EventBus2. isValid accepts a BaseEntry only when its
 * value does not exceed the stored max-speed volume.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundVolumeMinSpeedPreference extends AbstractIntSetting implements SettingValidator {

    public SoundVolumeMinSpeedPreference(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_volume_at_min_speed_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_volume_at_min_speed_default_value);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_volume_min_values;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_volume_min_keys;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            // Integer.valueOf throws NumberFormatException if the entry's value is not a decimal
            // integer.
            int speed = Integer.valueOf(((BaseEntry) item).getValue());
            MinSpeedSoundCommand command = new MinSpeedSoundCommand(speed);
            EventBus2.getInstance().post(command);
        }
    }

    @Override
    public boolean isValid(NamedItem2 item) {
        if (!(item instanceof BaseEntry)) {
            // Any item that is not a BaseEntry throws instead of returning false.
            throw new IllegalArgumentException();
        }
        int maxSpeed = getMaxSpeedVolume(R.string.settings_sound_volume_at_max_speed_key);
        int minSpeed = Integer.valueOf(((BaseEntry) item).getValue());

        // Equal values pass; for example, a max of 70 with a min of 80 gives false, while 70 and
        // 70 gives true.
        return minSpeed <= maxSpeed;
    }

    /**
     * Reads the int stored under the max-speed key and falls back to this setting's own fallback
     * string parsed as an int when nothing is stored.
     */
    private int getMaxSpeedVolume(int maxSpeedKey) {
        return prefs.getDefaultPreferences()
                .getInt(resources.getString(maxSpeedKey),
                        Integer.parseInt(getFallbackKey()));
    }
}
