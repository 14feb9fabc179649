/*
 * Declares media event callbacks keyed by string ids and fed with MediaEventListener.EventTime
 * values. Callers report seeks, load starts, load completions and source releases. Listeners added
 * through addListener receive error, change, open and render events for a period id. getId maps a
 * Timeline plus MediaPeriodId to such an id, and getCurrentId returns the current one.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.common.Timeline;

/** A sink for source events. */
public interface SourceEventSink {
    /** A listener of source events. */
    interface Listener {
        void onError(MediaEventListener.EventTime eventTime, String mediaPeriodId);
        void onSourceChanged(MediaEventListener.EventTime eventTime, String mediaPeriodId, boolean reportMediaPeriodCreation);
        void onOpened(MediaEventListener.EventTime eventTime, String mediaPeriodId);
        void onRendered(MediaEventListener.EventTime eventTime, String mediaPeriodId, String path);
    }

    /** Sets the listener. */
    void addListener(Listener listener);

    void onSeek(MediaEventListener.EventTime currentPlaybackTime, int oldWindowIndex);

    void onLoadStarted(MediaEventListener.EventTime eventTime);

    void onLoadCompleted(MediaEventListener.EventTime eventTime);

    void onSourceReleased(MediaEventListener.EventTime eventTime);

    /** Returns the id for the {@code mediaPeriodId}. */
    String getId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId);

    String getCurrentId();
}
