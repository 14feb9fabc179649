package pl.galnovex.common.location.services.data;

import android.location.GnssStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A GnssStatus seen as a GpsStatusBase, with the time to first fix. Made without a status (on
 * start and stop) it has no satellites.
 */
public class GnssStatusWrapper implements GpsStatusBase {

    private final List<GpsSatelliteBase> satellites = new ArrayList<>();
    private final int timeToFirstFixMillis;

    public GnssStatusWrapper() {
        this.timeToFirstFixMillis = 0;
    }

    public GnssStatusWrapper(GnssStatus status, int timeToFirstFixMillis) {
        this.timeToFirstFixMillis = timeToFirstFixMillis;
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            final int prn = status.getSvid(i);
            final boolean usedInFix = status.usedInFix(i);
            satellites.add(new GpsSatelliteBase() {
                @Override
                public int getPrn() {
                    return prn;
                }

                @Override
                public boolean usedInFix() {
                    return usedInFix;
                }
            });
        }
    }

    @Override
    public Iterable<GpsSatelliteBase> getSatellites() {
        return satellites;
    }
}
