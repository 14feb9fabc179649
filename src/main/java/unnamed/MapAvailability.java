/*
 * Singleton whose isAvailable is true when the native library is unusable, or, when it is usable,
 * when no map is loaded.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public final class MapAvailability {
  public static final MapAvailability INSTANCE;
  
  static {
    MapAvailability mapAvailability = new MapAvailability();
    INSTANCE = mapAvailability;
  }

  public final boolean isAvailable() {
    return (GpsStateAwareApplication.isNativeLibUsable() ? (GpsStateAwareApplication.getAutoMapa().isMapLoaded() ^ true) : true);
  }
}
