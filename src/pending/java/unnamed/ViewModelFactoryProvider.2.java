package unnamed;

public final class ViewModelFactoryProvider implements ObjectProvider<ViewModelFactory40> {
    /**
     * Builds a new ViewModelFactory40 from the given dependencies on each call and passes it
     * through Providers.wrap.
     */
    public static ViewModelFactory40 create(CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, Setting setting) {
        return Providers.wrap(ComponentFactory8.createService44(cloudControlPresenter, resourceAccessor, navigationActions, providerRegistry, routeStepCounter, setting));
    }
}
