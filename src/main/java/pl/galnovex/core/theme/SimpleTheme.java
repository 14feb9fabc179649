/*
 * Immutable holder that returns the id and colors passed to its constructor; it does not override
 * equals, so two instances with the same id are different objects to equals.
 */
package pl.galnovex.core.theme;

import unnamed.ThemeColors;

public class SimpleTheme implements Theme {
    public final Theme.ThemeId themeId;
    public final ThemeColors colors;

    public SimpleTheme(Theme.ThemeId id, ThemeColors colors) {
        this.themeId = id;
        this.colors = colors;
    }

    @Override // pl.galnovex.core.theme.Theme
    public ThemeColors getColors() {
        return this.colors;
    }

    @Override // pl.galnovex.core.theme.Theme
    public Theme.ThemeId id() {
        return this.themeId;
    }
}
