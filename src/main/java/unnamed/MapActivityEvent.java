package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * Brings the map of the activity back to the navigation point once its info is in sync.
 */
public final class MapActivityEvent extends MapPointTask {

   public MapActivityEvent(MapActivity mapActivity) {
      super(mapActivity);
   }

   @Override
   public GeoPoint computeLocation() {
      NavigationPoint point = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationPointOrEmpty();
      return new GeoPoint(point.getLatitude(), point.getLongitude());
   }
}
