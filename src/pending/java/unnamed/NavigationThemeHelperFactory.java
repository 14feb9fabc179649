package unnamed;

public final class NavigationThemeHelperFactory implements Provider2<NavigationThemeHelper> {
    public static NavigationThemeHelper create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, DayThemeSetting dayThemeSetting, ProviderRegistry providerRegistry) {
        return Providers.provide(ComponentFactory8.createService36(resourceAccessor, navigationActions, dayThemeSetting, providerRegistry));
    }
}
