/*
 * An integer setting whose key, choice arrays and default value all come from string and array
 * resources. Choosing an entry through addItem also posts a MaxSpeedVolumeCommand with its number
 * on the shared event bus. isValidForMaxSpeed checks a candidate against the volume stored under
 * the min-speed key.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MaxSpeedVolumeSetting extends AbstractIntSetting implements ValidatingSetting
{
    public MaxSpeedVolumeSetting(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
    }

    @Override
    public String getKey2() {

        return resources.getString(R.string.settings_sound_volume_at_max_speed_key);
    }

    @Override
    public int getDefaultId() {

        return R.array.settings_sound_volume_max_values;
    }


    /**
     * Reads the int stored under the resolved key in the default preferences; when it is absent,
     * the default string from getFallbackKey is parsed instead, and parseInt throws if that string
     * is not numeric.
     */
    public final int getIntPreference(int key) {
        return prefs.getDefaultPreferences().getInt(resources.getString(key),
                Integer.parseInt(getFallbackKey()));
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Only BaseEntry items carry a value to broadcast; other items are just passed to the
        // superclass.
        if(item instanceof BaseEntry){
            int value =  Integer.valueOf(((BaseEntry)item).getValue());
            MaxSpeedVolumeCommand command = new MaxSpeedVolumeCommand(value);
            EventBus2.getInstance().post(command);
        }
    }

    @Override
    public int getId() {
        return R.array.settings_sound_volume_max_keys;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_volume_at_max_speed_default_value);
    }

    @Override
    public boolean isValidForMaxSpeed(NamedItem2 item) {
        if(!(item instanceof BaseEntry)) {
            // Any item that is not a BaseEntry is rejected outright, since it has no value to
            // compare.
            throw new IllegalArgumentException();
        }
        int max = Integer.valueOf(((BaseEntry)item).getValue());

        int minVolume = getIntPreference(R.string.settings_sound_volume_at_min_speed_key);
        // Equal volumes are allowed; for example, a stored minimum of 5 with a candidate of 3
        // returns false, and 5 with 5 returns true.
        return minVolume <= max;
    }
}
