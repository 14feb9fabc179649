package unnamed;

import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * A route to save: the file path, the road choices, the departure (seconds, 0 for now) and the
 * route type.
 */
public class RouteSaveRequest {
    public final String path;
    public final SectionAccept sectionAccept;
    public final long departureSeconds;
    public final RouteType routeType;

    public RouteSaveRequest(String path, SectionAccept sectionAccept, long departureSeconds, RouteType routeType) {
        this.path = path;
        this.sectionAccept = sectionAccept;
        this.departureSeconds = departureSeconds;
        this.routeType = routeType;
    }
}
