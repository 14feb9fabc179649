/*
 * Maps each day-theme preference value, taken from string resources, to the int array resource id
 * that ThemeProvider uses for colors and to a ThemeId. Both maps are filled with the same three
 * keys, so a value known to one map is known to the other.
 */
package pl.galnovex.core.theme;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.automapa.R;
import unnamed.ThemeResIds;

public class DayThemeLookup {

    public final Map<String, Integer> resIds = new HashMap<>();

    public final Map<String, Theme.ThemeId> themeIds = new HashMap<>();

    /**
     * Keys are localized strings resolved once from this context; if two resources resolve to the
     * same text, the later put replaces the earlier one.
     */
    public DayThemeLookup(Context context) {
        this.resIds.put(context.getString(R.string.aam_settings_general_day_theme_value_light), Integer.valueOf(ThemeResIds.DAY_LIGHT));
        this.resIds.put(context.getString(R.string.aam_settings_general_day_theme_value_dark), Integer.valueOf(ThemeResIds.DAY_DARK));
        this.resIds.put(context.getString(R.string.aam_settings_general_day_theme_value_navy_blue), Integer.valueOf(ThemeResIds.DAY_NAVY_BLUE));
        this.themeIds.put(context.getString(R.string.aam_settings_general_day_theme_value_light), Theme.ThemeId.DAY_LIGHT);
        this.themeIds.put(context.getString(R.string.aam_settings_general_day_theme_value_dark), Theme.ThemeId.DAY_DARK);
        this.themeIds.put(context.getString(R.string.aam_settings_general_day_theme_value_navy_blue), Theme.ThemeId.DAY_NAVY_BLUE);
    }

    /**
     * An unknown or null value throws IllegalArgumentException instead of falling back to a
     * default, and ThemeProvider.getDayTheme passes the stored preference straight in.
     */
    public int getResId(String str) {
        if (this.resIds.containsKey(str)) {
            return this.resIds.get(str).intValue();
        }
        throw new IllegalArgumentException("Wrong day theme value.");
    }

    public Theme.ThemeId getThemeId(String str) {
        if (this.themeIds.containsKey(str)) {
            return this.themeIds.get(str);
        }
        throw new IllegalArgumentException("Wrong day theme value.");
    }
}
