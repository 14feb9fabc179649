package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.RoutesHistory;

/**
 * Reads a saved route file and, when it can be used, loads its points as the route.
 */
public class DetailsTask extends HistoryTask {
    private DetailsRequest request;
    private LoadRoadInfoRouteResult result;

    public DetailsTask(ListCallbacks screen) {
        super(screen);
    }

    public void start(DetailsRequest request) {
        this.request = request;
        run();
    }

    @Override
    protected void work() {
        result = RoutesHistory.tryLoadRoutePoints(request.filePath);
        // Points the engine does not load are reported as the file's load failure (no result).
        if (result != null && !result.getWasError()
                && !AmRoute.roadLoadPoints(request.filePath, request.shortRoute, -1L, request.searchForClosestWay)) {
            result = null;
        }
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        screen.onRoadInfoLoaded(result, request.filePath);
    }
}
