/*
 * Forwards navigation engine callbacks to a PopupController. When the map is ready and on failure,
 * the map view is rebound and any navigation point is pushed, progress becomes a rotation value,
 * and info updates carrying phrases also raise a NEXT_MANEUVER screen event. The forwarder holds
 * no state other than the controller.
 */
package unnamed;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationUiForwarder implements NavigationCallback2 {
  public final PopupController uiComponents;

   public NavigationUiForwarder( PopupController uiComponents) {
      super();
      Intrinsics.checkNotNullParameter(uiComponents, "uiComponents");
      this.uiComponents = uiComponents;
   }

   @Override
   public void onReady(MapData mapData, RenderingListener renderingListener) {
      this.uiComponents.getMapView().setCallbacks(mapData, renderingListener);
      this.uiComponents.onMapUpdated();
      // setCallbacks has already received mapData, so a null value reaches it first and only then
      // throws here.
      Intrinsics.checkNotNull(mapData);
      if (mapData.hasNavigationPoint()) {
         this.uiComponents.onNavigationPoint(mapData.getNavigationPoint());
      }
   }

   @Override
   public void onProgress( float progress) {
      // The progress value is passed to onRotation unchanged.
      this.uiComponents.onRotation(progress);
   }

   @Override
   public void onFailure(MapData mapData, RenderingListener renderingListener, NavigationInfo info, GpsState gpsState) {
      // Unlike onReady, info is pushed first and onMapUpdated is not called.
      this.uiComponents.onNavigationInfo(info);
      this.uiComponents.getMapView().setCallbacks(mapData, renderingListener);
      Intrinsics.checkNotNull(mapData);
      if (mapData.hasNavigationPoint()) {
         this.uiComponents.onNavigationPoint(mapData.getNavigationPoint());
      }
   }

   @Override
   public void onPointChanged(NavigationPoint point) {
      this.uiComponents.onNavigationPoint(point);
   }

   @Override
   public void onInfoUpdated(NavigationInfo info) {
      if (info != null) {
         String[] phrases = info.getPhrasesToSay();

         if (phrases != null && phrases.length > 0) {
            // Only a non-empty phrase array raises the event; a null info is still forwarded
            // below.
            SingletonDelegate.getInstance().setListener(ScreenEvent.NEXT_MANEUVER);
         }
      }

      this.uiComponents.onNavigationInfo(info);
   }

   @Override
   public void onFinished() {
   }
}
