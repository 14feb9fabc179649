package unnamed;

public final class EdgeFactory implements Apq<ColorModeController> {
    public static ColorModeController create(PreferenceStore4 sharedPreferences, ThemeController2 themeController) {
        // The result of createColorModeController goes through Qmu.instanceof__3 before it is
        // returned.
        return Qmu.instanceof__3(FeatureFactory.createColorModeController(sharedPreferences, themeController));
    }
}
