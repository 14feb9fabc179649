package pl.galnovex.common.location.services.data;

/**
 * The satellites a GPS status reports.
 */
public interface GpsStatusBase {

    Iterable<GpsSatelliteBase> getSatellites();
}
