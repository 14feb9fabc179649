/*
 * Resets route tracking. resetTracking first pulses a refresh on the route change holder and then
 * marks tracking as allowed in the consent store.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RouteTrackingController {

    public final ViewToggleHolder routeChangeRepository;
    public final TrackingConsentStore allowTrackingRepository;

    public RouteTrackingController(
            ViewToggleHolder routeChangeRepository,
            TrackingConsentStore allowTrackingRepository) {
        Intrinsics.checkNotNullParameter(routeChangeRepository, "routeChangeRepository");
        Intrinsics.checkNotNullParameter(allowTrackingRepository, "allowTrackingRepository");

        this.routeChangeRepository = routeChangeRepository;
        this.allowTrackingRepository = allowTrackingRepository;
    }

    public final void resetTracking() {
        routeChangeRepository.pulseRefresh();
        // Runs after the refresh pulse, so the allowed state is set once the route change has been
        // signalled.
        allowTrackingRepository.setAllowed(true, true);
    }
}
