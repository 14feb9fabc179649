package unnamed;

import pl.galnovex.core.theme.ThemeManager;

public final class ThemeProvider3 implements ObjectProvider<ThemeController2> {
    /**
     * Builds a ThemeController2 from themeManager and returns it through Providers.provide.
     */
    public static ThemeController2 getThemeResult(ThemeManager themeManager) {
        return Providers.provide(FeatureFactory.createThemeController(themeManager));
    }
}
