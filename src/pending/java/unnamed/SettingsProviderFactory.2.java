package unnamed;

public final class SettingsProviderFactory implements ObjectProvider<SettingsService> {
    /**
     * Creates a SettingsService from the five dependencies in this order and wraps it via
     * Wrappers.wrap.
     */
    public static SettingsService create(ResourceAccessor sessionHolder, NavigationActions navigator, RouteAfterNavigationEndSetting routeAfterNavigationSetting, ProviderRegistry appSchedulers, RouteStepCounter globalStubController) {
        return Wrappers.wrap(ComponentFactory8.createSettingsService(sessionHolder, navigator, routeAfterNavigationSetting, appSchedulers, globalStubController));
    }
}
