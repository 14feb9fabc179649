package pl.galnovex.common.location.services.data;

/**
 * One satellite of a GPS status.
 */
public interface GpsSatelliteBase {

    int getPrn();

    boolean usedInFix();
}
