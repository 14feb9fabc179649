/*
 * Keeps an immutable list of track-group entries, each pairing a MediaTrackGroup with per-track
 * format-support codes and per-track support flags. hasTrackOfType scans the entries for a group
 * of a given type that has at least one supported track. Both classes compare by value, and their
 * string keys come from Util2.keyForIndex.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class TrackGroupList {
    public final ImmutableList<TrackGroupInfo> items;
    public static final TrackGroupList EMPTY;
    public static final String KEY_DEFAULT;
    static {
        // EMPTY is a shared instance with no groups, so hasTrackOfType on it is always false.
        EMPTY = new TrackGroupList(ImmutableList.of());
        KEY_DEFAULT = Util2.keyForIndex(0);
    }
    public TrackGroupList(List<TrackGroupInfo> list) {
        // copyOf takes a snapshot, so later changes to the caller's list do not show here; Guava
        // rejects null elements.
        this.items = ImmutableList.copyOf(list);
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupList.class != obj.getClass()) {
            return false;
        }
        TrackGroupList trackGroupList = (TrackGroupList) obj;
        return this.items.equals(trackGroupList.items);
    }
    public ImmutableList<TrackGroupInfo> getItems() {
        return this.items;
    }
    /**
     * Returns at the first group that matches both tests. For example, with groups [type 1 with no
     * supported track, type 1 with one supported track], a query for type 1 is true at the second
     * group, and a query for type 2 is false.
     */
    public boolean hasTrackOfType(int i) {
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            TrackGroupInfo trackGroupInfo = this.items.get(i2);
            if (trackGroupInfo.isAnySupported() && trackGroupInfo.getType() == i) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        return this.items.hashCode();
    }
    public static final class TrackGroupInfo {
        public final boolean adaptive;
        public final int length;
        public final MediaTrackGroup trackGroup;
        public final int[] supportedFormats;
        public final boolean[] trackSupport;
        public static final String KEY_GROUP;
        public static final String KEY_FLAGS;
        public static final String KEY_TYPE;
        public static final String KEY_TRACKS;
        static {
            KEY_TYPE = Util2.keyForIndex(0);
            KEY_GROUP = Util2.keyForIndex(1);
            // Index 2 is not used for any key.
            KEY_TRACKS = Util2.keyForIndex(3);
            KEY_FLAGS = Util2.keyForIndex(4);
        }
        public TrackGroupInfo(MediaTrackGroup trackGroupArray, boolean z, int[] iArr, boolean[] zArr) {
            this.length = trackGroupArray.length;
            // The group length must equal both array lengths before any field is set; for example,
            // a two-track group with three support flags fails here.
            Preconditions3.checkArgument(this.length == iArr.length && this.length == zArr.length);
            this.trackGroup = trackGroupArray;
            // Adaptive needs more than one track, so z true with a one-track group still stores
            // false.
            this.adaptive = z && this.length > 1;
            // The arrays are cloned so the caller's later writes cannot change this entry.
            this.supportedFormats = (int[]) iArr.clone();
            this.trackSupport = (boolean[]) zArr.clone();
        }
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || TrackGroupInfo.class != obj.getClass()) {
                return false;
            }
            TrackGroupInfo trackGroupInfo = (TrackGroupInfo) obj;
            // length is left out because it is derived from trackGroup.
            return this.adaptive == trackGroupInfo.adaptive && this.trackGroup.equals(trackGroupInfo.trackGroup) && Arrays.equals(this.supportedFormats, trackGroupInfo.supportedFormats) && Arrays.equals(this.trackSupport, trackGroupInfo.trackSupport);
        }
        public boolean isAnySupported() {
            return BooleanArrayUtils.containsValue(this.trackSupport, true);
        }
        public MediaTrackGroup getTrackGroup() {
            return this.trackGroup;
        }
        public androidx.media3.common.Format getFormat(int i) {
            return this.trackGroup.getFormat(i);
        }
        @Override
        public int hashCode() {
            // Combines the same four fields as equals, in order, with multiplier 31.
            return (((((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31) + Arrays.hashCode(this.supportedFormats)) * 31) + Arrays.hashCode(this.trackSupport);
        }
        public boolean isTrackSupported(int i) {
            // i must be below length, or the array access throws.
            return this.trackSupport[i];
        }
        public int getType() {
            return this.trackGroup.type;
        }
    }
}
