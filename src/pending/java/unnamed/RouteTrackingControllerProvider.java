package unnamed;

public final class RouteTrackingControllerProvider implements ObjectProvider<RouteTrackingController> {

    /**
     * Calls the factory on every invocation; nothing is cached here.
     */
    public static RouteTrackingController get(ViewToggleHolder viewToggleHolder, TrackingConsentStore trackingConsentStore) {
        return Providers.of(FeatureFactory.createRouteTrackingController(viewToggleHolder, trackingConsentStore));
    }
}
