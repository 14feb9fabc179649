/*
 * Immutable Gson-mapped record of a map download: byte counts, estimated time in seconds, three
 * state flags and a map type string. Instances come from the full constructor, which rejects a
 * null map type, or from the mask constructor, which puts defaults in place of the selected
 * arguments. equals, hashCode and toString cover all seven fields, and isDownloadActive combines
 * the three flags.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapDownloadModel {
    @SerializedName("sizeToDownloadInBytes")
    private final long sizeToDownloadInBytes;
    @SerializedName("sizeDownloadedInBytes")
    private final long sizeDownloadedInBytes;
    @SerializedName("estimatedDownloadTimeInSeconds")
    private final int estimatedDownloadTimeInSeconds;
    @SerializedName("isDownloadInProgress")
    private final boolean isDownloadInProgress;
    @SerializedName("isDownloadPaused")
    private final boolean isDownloadPaused;
    @SerializedName("isDownloadCompleted")
    private final boolean isDownloadCompleted;
    @SerializedName("downloadMapType")
    private final String downloadMapType;

    /**
     * Mask 127 has the low seven bits set, so every field takes its default: sizes -1, time -1,
     * all flags false and map type "PL".
     */
    public MapDownloadModel() {
        this(0L, 0L, 0, false, false, false, null, 127, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapDownloadModel)) {
            return false;
        } else {
            MapDownloadModel model = (MapDownloadModel)other;
            if (this.sizeToDownloadInBytes != model.sizeToDownloadInBytes) {
                return false;
            } else if (this.sizeDownloadedInBytes != model.sizeDownloadedInBytes) {
                return false;
            } else if (this.estimatedDownloadTimeInSeconds != model.estimatedDownloadTimeInSeconds) {
                return false;
            } else if (this.isDownloadInProgress != model.isDownloadInProgress) {
                return false;
            } else if (this.isDownloadPaused != model.isDownloadPaused) {
                return false;
            } else if (this.isDownloadCompleted != model.isDownloadCompleted) {
                return false;
            } else {
                // The map type is compared with a null-tolerant equality, while the six other
                // fields use ==.
                return Intrinsics.areEqual(this.downloadMapType, model.downloadMapType);
            }
        }
    }

    /**
     * This is true when the download has completed, is running or is paused. It is false only when
     * all three flags are false, as in a default instance.
     */
    public final boolean isDownloadActive() {
        return this.isDownloadCompleted || this.isDownloadInProgress || this.isDownloadPaused;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with the multiplier 31. downloadMapType is
        // dereferenced directly, and the constructor's check keeps it non-null for instances built
        // through it.
        return (((((Long.hashCode(this.sizeToDownloadInBytes) * 31 + Long.hashCode(this.sizeDownloadedInBytes)) * 31 + Integer.hashCode(this.estimatedDownloadTimeInSeconds)) * 31 + Boolean.hashCode(this.isDownloadInProgress)) * 31 + Boolean.hashCode(this.isDownloadPaused)) * 31 + Boolean.hashCode(this.isDownloadCompleted)) * 31 + this.downloadMapType.hashCode();
    }

    @Override
    public String toString() {
        return "MapDownloadModel(sizeToDownloadInBytes=" + this.sizeToDownloadInBytes + ", sizeDownloadedInBytes=" + this.sizeDownloadedInBytes + ", estimatedDownloadTimeInSeconds=" + this.estimatedDownloadTimeInSeconds + ", isDownloadInProgress=" + this.isDownloadInProgress + ", isDownloadPaused=" + this.isDownloadPaused + ", isDownloadCompleted=" + this.isDownloadCompleted + ", downloadMapType=" + this.downloadMapType + ')';
    }

    public MapDownloadModel(long sizeToDownloadInBytes, long sizeDownloadedInBytes, int estimatedDownloadTimeInSeconds, boolean isDownloadInProgress, boolean isDownloadPaused, boolean isDownloadCompleted, String downloadMapType) {
        super();
        // A null map type throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(downloadMapType, "downloadMapType");
        this.sizeToDownloadInBytes = sizeToDownloadInBytes;
        this.sizeDownloadedInBytes = sizeDownloadedInBytes;
        this.estimatedDownloadTimeInSeconds = estimatedDownloadTimeInSeconds;
        this.isDownloadInProgress = isDownloadInProgress;
        this.isDownloadPaused = isDownloadPaused;
        this.isDownloadCompleted = isDownloadCompleted;
        this.downloadMapType = downloadMapType;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public MapDownloadModel(long sizeToDownloadInBytes, long sizeDownloadedInBytes, int estimatedDownloadTimeInSeconds, boolean isDownloadInProgress, boolean isDownloadPaused, boolean isDownloadCompleted, String downloadMapType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 replaces both byte counts with -1 and keeps the other five arguments as
        // passed.
        this((mask & 1) != 0 ? -1L : sizeToDownloadInBytes,
                (mask & 2) != 0 ? -1L : sizeDownloadedInBytes,
                (mask & 4) != 0 ? -1 : estimatedDownloadTimeInSeconds,
                (mask & 8) != 0 ? false : isDownloadInProgress,
                (mask & 16) != 0 ? false : isDownloadPaused,
                (mask & 32) != 0 ? false : isDownloadCompleted,
                (mask & 64) != 0 ? "PL" : downloadMapType);
    }
}
