/*
 * The contract for a track-selection object in the Media3 chunked-playback path. It selects and
 * excludes tracks in a track group, reports the current choice, and reacts to playback speed and
 * enable or disable calls. Default methods make the lifecycle hooks optional no-ops, and
 * shouldReload never asks for a reload unless overridden. The nested factory creates one array of
 * these from group definitions.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.List;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.TrackGroupArray;

public interface TrackRenderer extends TrackSource {
    default void onReset() {}

    default void onEnabled(boolean firstEnable) {}

    /**
     * By default the loading chunk is never discarded or reloaded, whatever the queue holds.
     */
    default boolean shouldReload(long nowMs, BaseMediaChunk loadingChunk, List<? extends SingleSampleMediaChunk> queue) {
        return false;
    }

    default void onStreamStarted() {}

    int selectTracks(long positionUs, List<? extends SingleSampleMediaChunk> queue);

    int getSelectedIndex();

    Object getSelectionData();

    boolean excludeTrack(int index, long durationMs);

    androidx.media3.common.Format getSelectedFormat();

    int getSelectionReason();

    void onPlaybackSpeed(float speed);

    void disable();

    int getSelectedIndexInTrackGroup();

    void updateSelectedTrack(long positionUs, long bufferedDurationUs, long availableDurationUs, List<? extends SingleSampleMediaChunk> queue, ChunkIterator[] chunkIterators);

    boolean isTrackExcluded(int index, long nowMs);

    void enable();

    /**
     * Builds renderers from the definitions together with the estimate meter, media period id and
     * timeline.
     */
    interface TrackRendererFactory {
        TrackRenderer[] createRenderers(TrackGroupDefinition[] definitions, EstimateMeter estimateMeter, MediaSource.MediaPeriodId periodId, Timeline timeline);
    }

    /**
     * Describes one group of tracks, the chosen track indices in it, and a type value.
     */
    final class TrackGroupDefinition {
        public final TrackGroupArray group;
        public final int type;
        public final int[] tracks;

        /**
         * The varargs form sets type to 0.
         */
        public TrackGroupDefinition(TrackGroupArray group, int... tracks) {
            this(group, tracks, 0);
        }

        public TrackGroupDefinition(TrackGroupArray group, int[] tracks, int type) {
            // An empty tracks array is logged as an error with an IllegalArgumentException but
            // does not throw; the definition is still built with the empty array.
            if (tracks.length == 0) {
                Logger2.errorWithThrowable("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
