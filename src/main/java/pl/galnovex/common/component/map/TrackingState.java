/*
 * Lists combined GPS and tracking states; isAnyOf tests whether a state belongs to a given set.
 */
package pl.galnovex.common.component.map;

public enum TrackingState {
    GPS_DEVICE_TURNED_OFF,
    GPS_NOT_FIXED_TRACKING_ENABLED,
    GPS_NOT_FIXED_TRACKING_DISABLED,
    GPS_NOT_FIXED_TRACKING_BLOCKED,
    GPS_FIXED_TRACKING_ENABLED,
    GPS_FIXED_TRACKING_DISABLED,
    GPS_FIXED_TRACKING_BLOCKED,
    TRACKING_ENABLED,
    TRACKING_DISABLED,
    TRACKING_BLOCKED;

    /**
     * Returns true if this state is among the arguments, so
     * TRACKING_BLOCKED.isAnyOf(TRACKING_ENABLED, TRACKING_BLOCKED) is true. With no arguments it
     * returns false.
     */
    public boolean isAnyOf(TrackingState... states) {
        for (TrackingState state : states) {
            if (state == this) {
                return true;
            }
        }
        return false;
    }

}
