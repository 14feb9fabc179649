package unnamed;

public final class ResultFactory6 implements ObjectProvider<NavigationRequest> {
    /**
     * Creates the NavigationRequest from the owner, speed limit and theme view model, then passes
     * it through Providers.checkNotNull.
     */
    public static NavigationRequest create(LifecycleOwner owner, InternationalRoadSpeedLimit internationalRoadSpeedLimit, ThemeViewModel themeViewModel) {
        return Providers.checkNotNull(ViewModelFactories2.createNavigationRequest(owner, internationalRoadSpeedLimit, themeViewModel));
    }
}
