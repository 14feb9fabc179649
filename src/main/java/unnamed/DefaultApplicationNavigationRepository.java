package unnamed;

/**
 * ApplicationNavigationRepository over the process-wide route state (RouteStateController).
 */
public final class DefaultApplicationNavigationRepository implements ApplicationNavigationRepository {
    public final ProviderRegistry schedulers;

    public DefaultApplicationNavigationRepository(ProviderRegistry schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public boolean isInNavigation() {
        return RouteStateController.isNavigating();
    }
}
