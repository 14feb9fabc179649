package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Moves the route point at index from to index to.
 */
public class RouteItemMovedAction extends RouteEditAction {
    public final int from;
    public final int to;

    public RouteItemMovedAction(int from, int to) {
        super(false);
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean apply() {
        AmRoute.moveRoadPoint(from, to);
        return true;
    }
}
