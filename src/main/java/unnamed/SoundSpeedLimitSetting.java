/*
 * List setting for the speed-limit sound: its entries, default and display pattern come from
 * resources. Choosing an entry stores it through the base class and then posts a
 * SpeedLimitExceededAction carrying that entry's integer value.
 */
package unnamed;

import java.util.List;

import pl.galnovex.automapa.R;

public class SoundSpeedLimitSetting extends ItemListBase {
    public SoundSpeedLimitSetting(PreferenceStore4 sharedPreferences, ResourceAccessor resourceAccessor) {
        super(sharedPreferences, resourceAccessor);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_sound_speed_limit_exceeded_by_key);
    }

    @Override
    public int getDefaultId() {
        // The default id is 0.
        return 0;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // The base class stores the item before the event is posted.
        super.addItem(item);
        if (item instanceof BaseEntry) {
            BaseEntry entry = (BaseEntry) item;
            // The entry value must be a plain integer string, for example "10" posts 10; anything
            // else throws NumberFormatException after the item has already been stored.
            EventBus2.getInstance().post(new SpeedLimitExceededAction(Integer.parseInt(entry.getValue())));
        }
    }

    @Override
    public int getId() {
        return R.array.settings_sound_speed_limit_exceeded_by_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_sound_speed_limit_exceeded_by_default_value);
    }

    @Override
    public List<NamedItem2> buildItems() {
        String[] items = this.resources.getStringArray(getId());
        String defValue = getFallbackKey();
        String pattern = this.resources.getString(R.string.aam_settings_sound_speed_limit_exceeded_by_pattern_entries);
        // Builds the items from the entry-values array, the default value and the pattern string.
        return SettingEntries.create(items, defValue, pattern);
    }
}
