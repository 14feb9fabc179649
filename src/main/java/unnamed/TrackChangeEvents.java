/*
 * Wraps the platform TrackChangeEvent.Builder constructor for a given track type.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEvents {

    public static TrackChangeEvent.Builder createTrackChangeBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
