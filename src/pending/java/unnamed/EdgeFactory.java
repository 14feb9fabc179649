package unnamed;

import dagger.internal.Preconditions;

public final class EdgeFactory implements Apq<ColorModeController> {
    public static ColorModeController create(PreferenceStore4 sharedPreferences, ThemeController2 themeController) {
        // The result of createColorModeController goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createColorModeController(sharedPreferences, themeController));
    }
}
