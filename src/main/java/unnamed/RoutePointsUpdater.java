/*
 * Wraps the new route points and the listener in a RoutePointsUpdateTask and queues it on the
 * EventBus2 singleton. The method returns at once, and the listener hears the result later from
 * the task's onEnd.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

public final class RoutePointsUpdater {
  public final void updateRoutePoints(RoutePointListener roadPointActions, JSONArray pointsArray) {
    Intrinsics.checkNotNullParameter(roadPointActions, "roadPointActions");
    Intrinsics.checkNotNullParameter(pointsArray, "pointsArray");

    EventBus2 taskQueue = EventBus2.getInstance();
    RoutePointsUpdateTask task = new RoutePointsUpdateTask(pointsArray, roadPointActions);
    taskQueue.execute(task);
  }
}
