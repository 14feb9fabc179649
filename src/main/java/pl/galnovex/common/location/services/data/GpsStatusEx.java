/*
 * Copies the satellites of a GPS status into its own Serializable Satellite objects, so the status
 * can be recorded and replayed without holding the platform object. One constructor reads the
 * legacy GpsStatus and the other reads any GpsStatusBase. Both copy each satellite's PRN and
 * used-in-fix flag. The event number is kept and returned by getNewStatus.
 */
package pl.galnovex.common.location.services.data;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A recordable copy of a GPS status event: the event, its satellites and, for GNSS statuses,
 * the reporting frequency.
 */
public class GpsStatusEx implements GpsStatusBase, Serializable {

    private final int event;
    private final int frequency;
    private final ArrayList<Satellite> satellites = new ArrayList<>();

    public GpsStatusEx(int event, GpsStatus status) {
        this.event = event;
        this.frequency = 0;
        // A null status leaves the satellite list empty instead of failing.
        if (status != null) {
            for (GpsSatellite satellite : status.getSatellites()) {
                satellites.add(new Satellite(satellite.getPrn(), satellite.usedInFix()));
            }
        }
    }

    public GpsStatusEx(int event, GpsStatusBase status, int frequency) {
        this.event = event;
        this.frequency = frequency;
        // Also guards against a null satellite list, which GpsStatusWrapper returns when it wraps
        // no status.
        if (status != null && status.getSatellites() != null) {
            for (GpsSatelliteBase satellite : status.getSatellites()) {
                satellites.add(new Satellite(satellite.getPrn(), satellite.usedInFix()));
            }
        }
    }

    /** The GPS status event this status came with. */
    public int getNewStatus() {
        return event;
    }

    @Override
    public Iterable<GpsSatelliteBase> getSatellites() {
        // Returns a fresh list on each call, so a caller cannot change the stored satellites
        // through it.
        List<GpsSatelliteBase> copy = new ArrayList<>();
        copy.addAll(satellites);
        return copy;
    }

    static final class Satellite implements GpsSatelliteBase, Serializable {
        private final int prn;
        private final boolean usedInFix;

        Satellite(int prn, boolean usedInFix) {
            this.prn = prn;
            this.usedInFix = usedInFix;
        }

        @Override
        public int getPrn() {
            return prn;
        }

        @Override
        public boolean usedInFix() {
            return usedInFix;
        }
    }
}
