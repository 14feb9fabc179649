package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * Calculates the current route again with the road choices picked after the last calculation
 * (route parameters dialog, "recalculate").
 */
public final class RoutePointsRequest extends AbstractNativeTask {

    public final SectionAccept sectionAccept;

    public RoutePointsRequest(SectionAccept sectionAccept) {
        super();
        this.sectionAccept = sectionAccept;
    }

    @Override
    public void runInNativeThread() {
        AmRoute.calculateRoute(STANDARD_DELAY, sectionAccept, false);
    }
}
