package unnamed;

import com.google.android.gms.location.DetectedActivity;

/**
 * Takes the user's activity type (a DetectedActivity constant, e.g. IN_VEHICLE or STILL) that the
 * activity-recognition receiver (ActivityTransitionBroadcastReceiver) reports, and keeps the
 * latest one. One per application (the graph's getActivityTypeSink).
 */
public final class ActivityTypeSink {

    private volatile int activityType = DetectedActivity.UNKNOWN;

    public void update(int activityType) {
        this.activityType = activityType;
    }
}
