package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;

/**
 * The road point tasks under the names the flat task groups use: an ActionStep is a road point
 * task (its action is executeRoadPointAction), a RoutePointTask computes the info after adding a
 * road point and hands it to its listener. run and execute submit them to the native executor.
 */
public class BaseTask extends RoadPointsRelatedTasks {

    public static void run(ActionStep step) {
        executeRoadPointTask(step);
    }

    public static void execute(ActionStep step) {
        executeRoadPointTask(step);
    }

    public static void execute(RoutePointTask task) {
        NativeTaskExecutor.getInstance().submit(task);
    }

    public static abstract class ActionStep extends RoadPointRelatedTask {
        @Override
        public void executeRoadPointAction() {
        }
    }

    /**
     * The result is computed on the native thread; onEnd hands it to the listener.
     */
    public static abstract class RoutePointTask extends pl.galnovex.common.map.task.generic.DirtyNativeTask {

        public InfoAfterAddingRoadPoint result;
        public final RouteType routeType;
        public final RoutePointListener listener;

        public RoutePointTask(RoutePointListener listener, RouteType routeType) {
            this.listener = listener;
            this.routeType = routeType;
        }

        @Override
        public void runInNativeThread() {
            // A type picked in a route-type list reaches the engine before the point is set again.
            if (routeType != null) {
                AmRoute.setRouteType(routeType);
            }
            result = computePoint();
        }

        public abstract InfoAfterAddingRoadPoint computePoint();

        @Override
        public void onEnd() {
            super.onEnd();
            listener.onRoadPointInfo(result);
        }
    }
}
