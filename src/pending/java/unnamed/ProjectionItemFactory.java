package unnamed;

public final class ProjectionItemFactory implements ObjectProvider<DetailViewModel> {
    public static DetailViewModel create(LifecycleOwner lifecycleOwner, ToggleSetting toggleSetting, ThemeViewModel themeViewModel) {
        // Delegates to AutomaticFunctionsModule.provideToggleHolder and returns the result through
        // Providers.wrap.
        return Providers.wrap(AutomaticFunctionsModule.provideToggleHolder(lifecycleOwner, toggleSetting, themeViewModel));
    }
}
