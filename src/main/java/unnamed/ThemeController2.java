/*
 * Maps default and alternate theme requests onto the day and night themes of the held theme
 * manager.
 */
package unnamed;

import pl.galnovex.core.theme.ThemeManager;

public class ThemeController2 {

    public static final String TAG = LogUtils2.tagFor(ThemeController2.class);
    public ThemeManager theme;

    public ThemeController2(ThemeManager theme) {
        this.theme = theme;
    }

    public void applyDefaultTheme() {
        theme.applyDayTheme();
    }

    public void applyAltTheme() {
        theme.applyNightTheme();
    }
}
