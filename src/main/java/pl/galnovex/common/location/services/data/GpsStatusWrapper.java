/*
 * Adapts a legacy GpsStatus to GpsStatusBase without copying it; getSatellites reads the wrapped
 * status on each call.
 */
package pl.galnovex.common.location.services.data;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy GpsStatus seen as a GpsStatusBase.
 */
public class GpsStatusWrapper implements GpsStatusBase {

    private final GpsStatus status;

    public GpsStatusWrapper(GpsStatus status) {
        this.status = status;
    }

    @Override
    public Iterable<GpsSatelliteBase> getSatellites() {
        // With no wrapped status the result is null, not an empty list, so callers must check for
        // null.
        if (status == null) {
            return null;
        }
        List<GpsSatelliteBase> satellites = new ArrayList<>();
        for (final GpsSatellite satellite : status.getSatellites()) {
            // Each adapter reads the platform satellite only when asked, so its values are not
            // copied. GpsStatusEx copies them when a lasting record is needed.
            satellites.add(new GpsSatelliteBase() {
                @Override
                public int getPrn() {
                    return satellite.getPrn();
                }

                @Override
                public boolean usedInFix() {
                    return satellite.usedInFix();
                }
            });
        }
        return satellites;
    }
}
