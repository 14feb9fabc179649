package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Keeps the current GPS position as the place of the autoradar report being made, as the report
 * task does after sending one.
 */
public class SaveAutoradarGpsPositionTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().autoRadarSnapshotReportGeoLoc(true);
    }
}
