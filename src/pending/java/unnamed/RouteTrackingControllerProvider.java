/*
 * Static factory that creates a RouteTrackingController through FeatureFactory and throws if the
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteTrackingControllerProvider implements ObjectProvider<RouteTrackingController> {

    public static RouteTrackingController get(ViewToggleHolder viewToggleHolder, TrackingConsentStore trackingConsentStore) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteTrackingController(viewToggleHolder, trackingConsentStore));
    }
}
