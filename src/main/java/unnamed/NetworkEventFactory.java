/*
 * Returns a new Android media-metrics NetworkEvent.Builder on each call, with no fields preset.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
