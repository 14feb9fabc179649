/*
 * Base for native tasks that compute a map point and center the map on it. runInNativeThread
 * stores computeLocation's result in location on the MAP executor. The finish listener then posts
 * a step to the main loop. That step walks from the last created native map view to its controller
 * and sets a CenterPointState for the point.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapPointTask extends AbstractNativeTask {

   public GeoPoint location;

   /**
    * Weak so the task does not keep the activity alive; it is used only to check that the activity
    * still exists.
    */
   public WeakReference<MapActivity> activityRef;

   public MapPointTask(MapActivity mapActivity) {
      Intrinsics.checkNotNullParameter(mapActivity, "mapActivity");
      this.activityRef = new WeakReference<>(mapActivity);
   }

   public abstract GeoPoint computeLocation();

   @Override
   public void afterOnTaskExecutionFinishListener() {
      MapActivity callingActivity = this.activityRef.get();
      // No centering when no point was computed or the activity has been collected.
      if (this.location != null && callingActivity != null) {
         GpsStateAwareApplication.mainloopHandler.post(() -> {
            // Any missing link in this chain makes controller null, and the step then does
            // nothing.
            MapPlatformView platformView = NativeMapViewFactory.Companion.getLastCreatedView().get();
            PopupController uiComponents = platformView != null ? platformView.getUiComponents() : null;
            MapViewHost mapView = uiComponents != null ? uiComponents.getMapView() : null;
            MapController controller = mapView != null ? mapView.getController() : null;
            GeoPoint point = this.location;
            // The field is read again inside the posted step, on the main thread.
            Intrinsics.checkNotNull(point);
            CenterPointState state = new CenterPointState(point);
            if (controller != null) {
               controller.setState(state);
            }

         });
      }

   }

   @Override
   public EventBus2.ExecutorType getExecutorType() {
      // Runs runInNativeThread on the map executor.
      return EventBus2.ExecutorType.MAP;
   }

   @Override
   public void runInNativeThread() {
      this.location = this.computeLocation();
   }
}
