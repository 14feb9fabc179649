/*
 * Replaces the whole route with points given as a JSON array, running on the native thread through
 * the task framework. runInNativeThread clears all route points and then adds each entry as a
 * start, via or end point according to its routePointType, keeping the result of the last point it
 * added. When the task finishes, onEnd passes that last result to the listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;

public final class RoutePointsUpdateTask extends AbstractNativeTask {
  /**
   * Written on the native thread during runInNativeThread and read in onEnd.
   */
  public InfoAfterAddingRoadPoint lastAddedPoint;
  public final JSONArray pointsArray;
  public final RoutePointListener roadPointActions;

  public RoutePointsUpdateTask(JSONArray pointsArray, RoutePointListener roadPointActions) {
    this.pointsArray = pointsArray;
    this.roadPointActions = roadPointActions;
  }

  @Override
  public EventBus2.ExecutorType getExecutorType() {
    return EventBus2.ExecutorType.EXCLUSIVE;
  }

  @Override
  public void onEnd() {
    // Receives null if the array was empty or no entry had a recognised type.
    roadPointActions.onRoadPointInfo(lastAddedPoint);
    super.onEnd();
  }

  @Override
  public void runInNativeThread() {
    try {
      // Points are cleared before parsing starts, so an exception part way through leaves only the
      // points added before it.
      AmRoute.deleteAllRoutePoints();
      int length = pointsArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jSONObject = pointsArray.getJSONObject(i);
        // The routePointModel value, object or string, is passed on as its toString() text; a
        // missing key throws JSONException.
        StringValue poiData = new StringValue(jSONObject.get("routePointModel").toString());
        Object obj = jSONObject.get("routePointType");
        // Types are compared as exact, case-sensitive strings; any other value is skipped without
        // error.
        if (Intrinsics.areEqual(obj, "Start")) {
          lastAddedPoint = AmRoute.setDeliveryPointAsStart(poiData);
        } else if (Intrinsics.areEqual(obj, "Via")) {
          lastAddedPoint = AmRoute.setDeliveryPointAsVia(poiData);
        } else if (Intrinsics.areEqual(obj, "End")) {
          lastAddedPoint = AmRoute.setDeliveryPointAsEnd(poiData);
        }
      }
    } catch (Throwable thrown) {
      // Rethrows checked exceptions such as JSONException without wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
