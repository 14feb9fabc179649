/*
 * Pairs a color set with an identifier; ThemeManager sends ThemeId names to listeners as strings.
 */
package pl.galnovex.core.theme;

import androidx.annotation.Keep;

import unnamed.ThemeColors;

public interface Theme {
    ThemeColors getColors();

    ThemeId id();

    @Keep
    public enum ThemeId {
        NIGHT,
        DAY_LIGHT,
        DAY_DARK,
        DAY_NAVY_BLUE
    }
}
