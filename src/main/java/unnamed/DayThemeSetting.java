/*
 * List-preference setting for the day theme: it gives ItemListBase the entries and values array
 * resources, the preference key and the default value read from resources.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.task.NightDaySwitchTask;

public class DayThemeSetting extends ItemListBase {
    public final ThemeController2 themeValue;

    public DayThemeSetting(PreferenceStore4 store4, ResourceAccessor resourceAccessor, ThemeController2 themeValue) {
        super(store4, resourceAccessor);
        this.themeValue = themeValue;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_general_day_theme_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_general_day_theme_entry_values;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Only BaseEntry items trigger an event: after the base class handles the item, a
        // NightDaySwitchTask built from the default preferences and the current theme of
        // themeValue is posted on EventBus2.
        if (item instanceof BaseEntry) {
            NightDaySwitchTask event = new NightDaySwitchTask(prefs.getDefaultPreferences(), false, true, this.themeValue.theme);
            EventBus2.getDefault().post(event);
        }

    }

    @Override
    public String getKey2() {
        String key = resources.getString(R.string.settings_general_day_theme_key);
        return key;
    }

    @Override
    public String getFallbackKey() {
        String fallback = resources.getString(R.string.settings_general_day_theme_default_value);
        return fallback;
    }
}
