package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class ThemeProvider3 implements ObjectProvider<ThemeController2> {
    /**
     * Builds a ThemeController2 from themeManager and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static ThemeController2 getThemeResult(ThemeManager themeManager) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createThemeController(themeManager));
    }
}
