package unnamed;

public final class ScreenModelFactory implements ObjectProvider<ScreenModel> {
    /**
     * Builds the screen model from preferences and resources, then Providers.of.
     */
    public static ScreenModel create(PreferenceStore prefs, ResourceAccessor res) {
        return Providers.of(ScreenModels.createScreenModel(prefs, res));
    }
}
