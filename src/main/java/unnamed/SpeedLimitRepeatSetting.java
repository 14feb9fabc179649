package unnamed;

import pl.galnovex.automapa.R;

/**
 * How often the exceeded speed limit warning repeats (seconds; 0 = once).
 */
public class SpeedLimitRepeatSetting extends ItemListBase {

    public SpeedLimitRepeatSetting(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_speed_limit_exceeded_warn_frequency_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_speed_limit_exceeded_warn_frequency_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_speed_limit_exceeded_warn_frequency_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_speed_limit_exceeded_warn_frequency_default_value);
    }

    /**
     * The choice is stored first, then sent to the engine; the value must be an integer string.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new SpeedLimitOptionEvent(Integer.parseInt(((BaseEntry) item).getValue())));
        }
    }
}
