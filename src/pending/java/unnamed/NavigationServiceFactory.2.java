package unnamed;

public final class NavigationServiceFactory implements Provider2<NavigationService> {
    /**
     * Static provider that passes the preference unchanged to NavigationModule.
     */
    public static NavigationService provide(RouteAfterCreatingPreference preference) {
        return Wrappers.checkNotNull(NavigationModule.provideNavigationService(preference));
    }
}
