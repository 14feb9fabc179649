/*
 * Value object for one presentation timestamp in microseconds, compared, hashed and printed by
 * that field only.
 */
package unnamed;

public final class ThumbnailMetadata implements CaptureCapabilities.Listener {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ThumbnailMetadata of the exact same class with an equal timestamp counts as
        // equal.
        if (obj == null || ThumbnailMetadata.class != obj.getClass() || this.presentationTimeUs != ((ThumbnailMetadata) obj).presentationTimeUs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 527 plus LongUtils.hashCode of the timestamp, so objects that are equal here
        // always share a hash.
        return ((527 + LongUtils.hashCode(this.presentationTimeUs)));
    }

    @Override
    public String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
