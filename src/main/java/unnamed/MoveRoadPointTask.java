package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;

/**
 * Moves a road point by the given step and refreshes the route data with the result.
 */
public class MoveRoadPointTask extends GetRouteWindowDataTask {

    public final int roadPointId;
    public final int roadPointStep;

    public MoveRoadPointTask(int roadPointId, int roadPointStep){
        super(false);
        this.roadPointId = roadPointId;
        this.roadPointStep = roadPointStep;
    }

    @Override
    public boolean isUpdateRequired() {
        // Every move changes the route, so an update is always required.
        return true;
    }

    @Override
    public void runInNativeThread() {
        // routePoints must be set first: the route start is read from it before refreshRouteData
        // runs.
        routePoints = AmRoute.moveRoadPoint(roadPointId, roadPointStep);
        AppBase.getAppComponent().startPointListener().onChangeStartPoint(routePoints.getStart());
        loadRouteDetails();
    }

}
