package pl.galnovex.common.jni.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The route points the engine returns: start, via points (byPoints) and end, with the engine's
 * flags for an edited list and a playing demo. The engine fills the fields.
 */
public class RoutePoints implements Serializable {

    private RoutePoint start;
    private List<RoutePoint> byPoints = new ArrayList<RoutePoint>();
    private RoutePoint end;
    private boolean listWasChanged;
    private boolean demoPlaying;

    public RoutePoint getStart() {
        return start;
    }

    public List<RoutePoint> getByPoints() {
        return byPoints;
    }

    public RoutePoint getEnd() {
        return end;
    }

    public boolean isListWasChanged() {
        return listWasChanged;
    }

    public boolean isDemoPlaying() {
        return demoPlaying;
    }

    private static boolean isValid(RoutePoint point) {
        return point != null && point.isValidRoutePoint();
    }

    /**
     * The number of valid points: start, via points and end.
     */
    public int getCount() {
        int count = (isValid(start) ? 1 : 0) + (isValid(end) ? 1 : 0);
        if (byPoints != null) {
            for (RoutePoint point : byPoints) {
                if (isValid(point)) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean areThereAnyValidRoutePoints() {
        return getCount() > 0;
    }

    /**
     * A route can be calculated once it has a valid start and a valid end.
     */
    public boolean canBeProcessed() {
        return isValid(start) && isValid(end);
    }
}
