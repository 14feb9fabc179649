package unnamed;

import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.multitouch.MapCenterOnLocationTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * The map touch state that centres the map on a point: on activation the engine centres the map
 * there, and the controller goes back to the idle state.
 */
public final class CenterPointState extends MapTouchHandler {
   public final GeoPoint point;

   public CenterPointState(GeoPoint point) {
      Intrinsics.checkNotNullParameter(point, "point");
      this.point = point;
   }

   @Override
   public void onActivate(MapController mapController) {
      Intrinsics.checkNotNullParameter(mapController, "mapController");
      super.onActivate(mapController);
      NativeTaskExecutor.getInstance().submit(new MapCenterOnLocationTask(this.point));
      mapController.setState(new IdleMapState());
   }
}
