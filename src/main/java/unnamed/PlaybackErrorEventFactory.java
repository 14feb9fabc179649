/*
 * Returns a new, empty android.media.metrics PlaybackErrorEvent.Builder for the caller to fill in.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {

    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
