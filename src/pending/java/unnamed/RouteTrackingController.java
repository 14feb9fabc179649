package unnamed;

public final class RouteTrackingController {

    public final ViewToggleHolder routeChangeRepository;
    public final TrackingConsentStore allowTrackingRepository;

    public RouteTrackingController(
            ViewToggleHolder routeChangeRepository,
            TrackingConsentStore allowTrackingRepository) {
        Preconditions6.checkNotNullParameter(routeChangeRepository, "routeChangeRepository");
        Preconditions6.checkNotNullParameter(allowTrackingRepository, "allowTrackingRepository");

        this.routeChangeRepository = routeChangeRepository;
        this.allowTrackingRepository = allowTrackingRepository;
    }

    public final void resetTracking() {
        routeChangeRepository.pulseRefresh();
        TrackingConsentStore.allowTrackingKey(allowTrackingRepository, true, false, 2, null);
    }
}
