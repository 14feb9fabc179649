/*
 * Immutable snapshot of one media period's positions, durations and flags, keyed by a media3
 * MediaPeriodId. The constructor rejects invalid combinations of flags, and the with-methods
 * return copies that change one position. equals and hashCode cover every field, so instances can
 * serve as value keys.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.Objects;

public final class MediaPeriodState {
    public final long contentPositionUs;
    public final boolean isDynamic;
    public final boolean isEmpty;
    public final boolean isLastInPeriod;
    public final boolean isLive;
    public final boolean isPlaceholder;
    public final MediaSource.MediaPeriodId periodId;
    public final long startPositionUs;
    public final long windowDurationUs;
    public final long durationUs;

    public MediaPeriodState(MediaSource.MediaPeriodId periodId, long startPositionUs, long contentPositionUs, long durationUs, long windowDurationUs,
                            boolean isDynamic, boolean isLive, boolean isPlaceholder, boolean isLastInPeriod, boolean isEmpty) {
        // An empty state must be a placeholder: isEmpty=true with isPlaceholder=false fails this
        // check.
        Preconditions3.checkArgument(!isEmpty || isPlaceholder);
        // In the same way, last-in-period is allowed only on a placeholder.
        Preconditions3.checkArgument(!isLastInPeriod || isPlaceholder);
        // Because && binds tighter than ||, this reads !isLive || (!isPlaceholder &&
        // !isLastInPeriod && !isEmpty): a live state can be none of the three.
        Preconditions3.checkArgument(!isLive || !isPlaceholder && !isLastInPeriod && !isEmpty);
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.windowDurationUs = windowDurationUs;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.isPlaceholder = isPlaceholder;
        this.isLastInPeriod = isLastInPeriod;
        this.isEmpty = isEmpty;
    }

    public MediaPeriodState withContentPositionUs(long positionUs) {
        // An equal position returns the same instance with no allocation, so a reference
        // comparison shows that nothing changed.
        if (positionUs == this.contentPositionUs) {
            return this;
        }
        // The copy runs the constructor checks again, and they pass because every flag is copied
        // unchanged.
        return new MediaPeriodState(this.periodId, this.startPositionUs, positionUs,
                this.durationUs, this.windowDurationUs, this.isDynamic,
                this.isLive, this.isPlaceholder, this.isLastInPeriod, this.isEmpty);
    }

    public MediaPeriodState withStartPositionUs(long positionUs) {
        if (positionUs == this.startPositionUs) {
            return this;
        }
        return new MediaPeriodState(this.periodId, positionUs, this.contentPositionUs,
                this.durationUs, this.windowDurationUs, this.isDynamic,
                this.isLive, this.isPlaceholder, this.isLastInPeriod, this.isEmpty);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof; since the class is final, both give the
        // same result.
        if (obj != null && MediaPeriodState.class == obj.getClass()) {
            MediaPeriodState mediaPeriodState = (MediaPeriodState) obj;
            // Primitive fields are compared first; periodId uses Objects.equals, which also treats
            // two nulls as equal.
            return this.startPositionUs == mediaPeriodState.startPositionUs
                    && this.contentPositionUs == mediaPeriodState.contentPositionUs
                    && this.durationUs == mediaPeriodState.durationUs
                    && this.windowDurationUs == mediaPeriodState.windowDurationUs
                    && this.isDynamic == mediaPeriodState.isDynamic
                    && this.isLive == mediaPeriodState.isLive
                    && this.isPlaceholder == mediaPeriodState.isPlaceholder
                    && this.isLastInPeriod == mediaPeriodState.isLastInPeriod
                    && this.isEmpty == mediaPeriodState.isEmpty
                    && Objects.equals(this.periodId, mediaPeriodState.periodId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash seeded with 527 (17*31). Each long adds only its low 32 bits
        // through the int cast; for example, startPositionUs 0x100000005 adds 5. Each boolean adds
        // 1 or 0.
        return ((((((((((((((((((527 + this.periodId.hashCode()) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.contentPositionUs)) * 31)
                + ((int) this.durationUs)) * 31) + ((int) this.windowDurationUs)) * 31)
                + (this.isDynamic ? 1 : 0)) * 31) + (this.isLive ? 1 : 0)) * 31)
                + (this.isPlaceholder ? 1 : 0)) * 31) + (this.isLastInPeriod ? 1 : 0)) * 31)
                + (this.isEmpty ? 1 : 0);
    }
}
