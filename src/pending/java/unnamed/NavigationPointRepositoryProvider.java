package unnamed;

public final class NavigationPointRepositoryProvider implements ObjectProvider<NavigationPointRepository> {
    /**
     * Each call asks FeatureFactory for a repository.
     */
    public static NavigationPointRepository provide() {
        return Providers.of(FeatureFactory.createNavigationPointRepository());
    }
}
