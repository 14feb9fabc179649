package unnamed;

public final class VisibilityElementHelperProvider implements ObjectProvider<VisibilityElementHelper> {
    /**
     * Creates a new helper from the given dependencies on each call and passes it through
     * Providers.wrap.
     */
    public static VisibilityElementHelper create(LifecycleOwner lifecycleOwner, VisibilityPrefs visibilityPrefs, ThemeViewModel themeViewModel) {
        return Providers.wrap(ViewModelFactories3.createVisibilityElementHelper(lifecycleOwner, visibilityPrefs, themeViewModel));
    }
}
