package unnamed;

public final class RouteProviderFactory implements ObjectProvider<SpeedWarningMonitor> {
    /**
     * Each call builds the monitor through FeatureFactory and passes it through Providers.get.
     */
    public static SpeedWarningMonitor create(LoadingVisibilityStore loadingVisibilityStore, RouteOptionsHolder routeOptionsHolder, SingletonBase singletonBase, ProviderRegistry providerRegistry) {
        return Providers.get(FeatureFactory.createSpeedWarningMonitor(loadingVisibilityStore, routeOptionsHolder, singletonBase, providerRegistry));
    }
}
