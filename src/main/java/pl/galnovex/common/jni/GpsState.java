package pl.galnovex.common.jni;

import java.io.Serializable;

import pl.galnovex.common.component.map.TrackingState;

/**
 * GPS state as the engine reports it: fix, receiver on, data replay and tracking flags, with the
 * satellite counts and the status message code.
 */
public class GpsState implements Serializable {

    public final boolean isGpsFixed;
    public final boolean isGpsEnabled;
    public final boolean isDataReplayActive;
    public final boolean isTrackingEnabled;
    public final int allSatellites;
    public final int visibleUnusedSatellites;
    public final int usedSatellites;
    public final int signalStrength;
    public final String msgCode;

    public GpsState(boolean isGpsFixed, boolean isGpsEnabled, boolean isDataReplayActive, boolean isTrackingEnabled, Satellites satellites) {
        this.isGpsFixed = isGpsFixed;
        this.isGpsEnabled = isGpsEnabled;
        this.isDataReplayActive = isDataReplayActive;
        this.isTrackingEnabled = isTrackingEnabled;
        this.allSatellites = satellites.allSatellites;
        this.visibleUnusedSatellites = satellites.visibleUnusedSatellites;
        this.usedSatellites = satellites.usedSatellites;
        this.signalStrength = satellites.signalStrength;
        this.msgCode = satellites.msgCode;
    }

    /**
     * Satellite signal comes from the receiver only while it is on and no recorded data is replayed.
     */
    public boolean canDisplaySignalStrength() {
        return isGpsEnabled && !isDataReplayActive;
    }

    /** The tracking state these flags stand for. */
    public TrackingState getTrackingState() {
        if (!isGpsEnabled) {
            return TrackingState.GPS_DEVICE_TURNED_OFF;
        }
        if (isGpsFixed) {
            return isTrackingEnabled ? TrackingState.GPS_FIXED_TRACKING_ENABLED : TrackingState.GPS_FIXED_TRACKING_DISABLED;
        }
        return isTrackingEnabled ? TrackingState.GPS_NOT_FIXED_TRACKING_ENABLED : TrackingState.GPS_NOT_FIXED_TRACKING_DISABLED;
    }
}
