package unnamed;

public final class NavigationServiceFactory implements Provider2<NavigationService> {
    public static NavigationService provide(ViewHolderFactory element) {
        // The result is passed through Wrappers.checkNotNull before it is returned.
        return Wrappers.checkNotNull(ComponentFactory5.provideNavigationService(element));
    }
}
