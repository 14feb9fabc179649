/*
 * Forwards a timeline but reports one fixed MediaItem for every window it returns. of unwraps an
 * existing wrapper, so of(of(t, a), b) wraps t directly with b and wrapping through of never
 * nests.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.MediaItem;

public final class TimelineWithMediaItem extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public TimelineWithMediaItem(Timeline timeline, MediaItem mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    public static TimelineWithMediaItem of(Timeline timeline, MediaItem mediaItem) {
        if (!(timeline instanceof TimelineWithMediaItem)) {
            return new TimelineWithMediaItem(timeline, mediaItem);
        }
        return new TimelineWithMediaItem(((TimelineWithMediaItem) timeline).delegate, mediaItem);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // The wrapped timeline fills the window first. Only the media item and localConfiguration
        // are then replaced, the latter with the item's URI, or null when the item has no local
        // configuration.
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaItem = this.mediaItem;
        MediaItem.LocalConfiguration localConfiguration = this.mediaItem.localConfiguration;
        window.localConfiguration = localConfiguration != null ? localConfiguration.uri : null;
        return window;
    }
}
