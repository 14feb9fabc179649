/*
 * Describes the ad groups placed in a piece of media, with each ad's state and duration, and finds
 * which group applies at a playback position. The outer class keeps a groups array plus a count of
 * leading removed groups. getAdGroup maps a logical index onto that array, and the position
 * lookups build on it and on AdGroup's state checks. AdGroup holds parallel per-ad arrays, and
 * withAdCount returns a new group instead of changing one.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import androidx.media3.common.MediaItem;

public final class AdPlaybackState {
    public static final AdGroup EMPTY_AD_GROUP;
    public static final String FIELD_ADS_ID;
    public static final String FIELD_AD_GROUPS;
    public static final String FIELD_AD_RESUME_POSITION_US;
    public static final String FIELD_CONTENT_DURATION_US;
    public static final AdPlaybackState NONE;
    public final Object adsId;
    public final long adResumePositionUs;
    /**
     * Logical group count: the groups in adGroups plus the removedAdGroupCount leading ones. For
     * example, 3 in the array and 2 removed give 5.
     */
    public final int adGroupCount;
    public final AdGroup[] adGroups;
    public final long contentDurationUs;
    /**
     * Number of leading groups dropped from adGroups; their indices still count and resolve to
     * EMPTY_AD_GROUP.
     */
    public final int removedAdGroupCount;

    static {
        // -9223372036854775807L marks an unset time or duration.
        AdPlaybackState adPlaybackState = new AdPlaybackState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);
        NONE = adPlaybackState;
        // Time 0 with a count of 0 and empty per-ad arrays, so hasUnplayedAds is false for it.
        EMPTY_AD_GROUP = new AdGroup(0L).withAdCount(0);
        FIELD_ADS_ID = StringsKt.stringAt(1);
        FIELD_AD_RESUME_POSITION_US = StringsKt.stringAt(2);
        FIELD_AD_GROUPS = StringsKt.stringAt(3);
        FIELD_CONTENT_DURATION_US = StringsKt.stringAt(4);
    }

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // The caller's array is stored as is, so changing its elements later alters this state.
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState other = (AdPlaybackState) obj;
        if (Objects.equals(this.adsId, other.adsId) && this.adGroupCount == other.adGroupCount && this.adResumePositionUs == other.adResumePositionUs && this.contentDurationUs == other.contentDurationUs && this.removedAdGroupCount == other.removedAdGroupCount && Arrays.equals(this.adGroups, other.adGroups)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.adGroupCount;
        Object obj = this.adsId;
        int result2 = result * 31;
        int result3 = obj == null ? 0 : obj.hashCode();
        // Longs are cast to int, keeping only their low 32 bits. Equal states still hash equal,
        // because every field used here is also compared in equals.
        return ((((((((result2 + result3) * 31) + ((int) this.adResumePositionUs)) * 31) + ((int) this.contentDurationUs)) * 31) + this.removedAdGroupCount) * 31) + Arrays.hashCode(this.adGroups);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("AdPlaybackState(adsId=");
        result.append(this.adsId);
        result.append(", adResumePositionUs=");
        result.append(this.adResumePositionUs);
        result.append(", adGroups=[");
        int i = 0;
        while (i < this.adGroups.length) {
            result.append("adGroup(timeUs=");
            result.append(this.adGroups[i].timeUs);
            result.append(", ads=[");
            for (int j = 0; j < this.adGroups[i].states.length; j++) {
                result.append("ad(state=");
                // State codes 0 to 4 print as '_', 'R', 'S', 'P' and '!'; any other code prints
                // '?'.
                switch (this.adGroups[i].states[j]) {
                    case 0:
                        result.append('_');
                        break;
                    case 1:
                        result.append('R');
                        break;
                    case 2:
                        result.append('S');
                        break;
                    case 3:
                        result.append('P');
                        break;
                    case 4:
                        result.append('!');
                        break;
                    default:
                        result.append('?');
                        break;
                }
                result.append(", durationUs=");
                // Indexed by the states loop, so durationsUs must be at least as long as states or
                // this throws ArrayIndexOutOfBoundsException.
                result.append(this.adGroups[i].durationsUs[j]);
                result.append(')');
                if (j < this.adGroups[i].states.length - 1) {
                    result.append(", ");
                }
            }
            result.append("])");
            i++;
            if (i < this.adGroups.length) {
                result.append(", ");
            }
        }
        result.append("])");
        return result.toString();
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        int i = this.removedAdGroupCount;
        // Removed indices, and any negative index, return the shared empty group. Other indices
        // shift down: with 2 removed, index 3 reads adGroups[1]. Indices at or past adGroupCount
        // overrun the array.
        if (adGroupIndex < i) {
            return EMPTY_AD_GROUP;
        }
        return this.adGroups[adGroupIndex - i];
    }

    /**
     * Returns the first group at or after the position that still has ads to play, or -1. A
     * position of Long.MIN_VALUE, or one at or past a known duration, finds nothing.
     */
    public int getAdGroupIndexForPositionUs(long positionUs, long durationUs) {
        if (positionUs == Long.MIN_VALUE || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
            return -1;
        }
        int index = this.removedAdGroupCount;
        // Skips groups whose set time is at or before the position, and any group without unset or
        // remaining ads; groups timed Long.MIN_VALUE are never skipped by time. Example: for
        // groups at 0 and 10 s with ads left and a position of 5 s, the scan stops at group 1.
        while (index < this.adGroupCount && ((getAdGroup(index).timeUs != Long.MIN_VALUE && getAdGroup(index).timeUs <= positionUs) || !getAdGroup(index).hasUnsetOrRemainingAds())) {
            index++;
        }
        // A group found past a known duration is rejected; a Long.MIN_VALUE time always passes
        // this check.
        if (index < this.adGroupCount && (durationUs == -9223372036854775807L || getAdGroup(index).timeUs <= durationUs)) {
            return index;
        }
        return -1;
    }

    /**
     * Walks back from the last group to the nearest one the position is not before, and returns it
     * only if it has unplayed ads; otherwise it returns -1.
     */
    public int getAdGroupIndexBeforePositionUs(long positionUs, long durationUs) {
        int lastIndex = this.adGroupCount - 1;
        // A trailing live postroll placeholder is left out of the backward scan.
        int index = lastIndex - (isLivePostrollPlaceholder(lastIndex) ? 1 : 0);
        while (index >= 0 && isPositionBeforeAdGroup(positionUs, durationUs, index)) {
            index--;
        }
        // Removed groups resolve to EMPTY_AD_GROUP, whose count of 0 leaves no unplayed ads, so
        // landing on one gives -1.
        if (index >= 0 && getAdGroup(index).hasUnplayedAds()) {
            return index;
        }
        return -1;
    }

    public final boolean isPositionBeforeAdGroup(long positionUs, long durationUs, int adGroupIndex) {
        if (positionUs == Long.MIN_VALUE) {
            return false;
        }
        AdGroup adGroup = getAdGroup(adGroupIndex);
        // A group timed Long.MIN_VALUE counts as ahead unless the duration is known and the
        // position has reached it. A placeholder group always counts as ahead.
        if (adGroup.timeUs == Long.MIN_VALUE) {
            return durationUs == -9223372036854775807L || adGroup.isPlaceholder() || positionUs < durationUs;
        }
        return positionUs < adGroup.timeUs;
    }

    public boolean isLivePostrollPlaceholder(int adGroupIndex) {
        return adGroupIndex == this.adGroupCount - 1 && getAdGroup(adGroupIndex).isPlaceholder();
    }

    /**
     * Mutable per-ad record. equals and hashCode use all three fields, so changing one while the
     * Ad sits in a hashed set or map breaks lookups.
     */
    public static final class Ad {
        public static final String FIELD_END_TIME_US;
        public static final String FIELD_START_TIME_US;
        public static final String FIELD_TITLE;
        public long endTimeUs;
        public long startTimeUs;
        public String title;

        static {
            FIELD_START_TIME_US = StringsKt.stringAt(0);
            FIELD_END_TIME_US = StringsKt.stringAt(1);
            FIELD_TITLE = StringsKt.stringAt(2);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || Ad.class != obj.getClass()) {
                return false;
            }
            Ad other = (Ad) obj;
            return this.startTimeUs == other.startTimeUs && this.endTimeUs == other.endTimeUs && Objects.equals(this.title, other.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(Long.valueOf(this.startTimeUs), Long.valueOf(this.endTimeUs), this.title);
        }
    }

    /**
     * Ad group at timeUs whose per-ad data lives in parallel arrays indexed by ad position:
     * states, mediaItems, durationsUs, titles, ads and the derived uris. hasUnplayedAds and
     * hasUnsetOrRemainingAds treat a count of -1 as unset.
     */
    public static final class AdGroup {
        public static final String FIELD_ADS;
        public static final String FIELD_CONTENT_RESUME_OFFSET_US;
        public static final String FIELD_COUNT;
        public static final String FIELD_DURATIONS_US;
        public static final String FIELD_IS_SERVER_SIDE_INSERTED;
        public static final String FIELD_MEDIA_ITEMS;
        public static final String FIELD_ORIGINAL_COUNT;
        public static final String FIELD_PLACEHOLDER;
        public static final String FIELD_STATES;
        public static final String FIELD_TIME_US;
        public static final String FIELD_TITLES;
        public static final String FIELD_URIS;
        public final Ad[] ads;
        public final long contentResumeOffsetUs;
        public final int count;
        public final long[] durationsUs;
        public final boolean isServerSideInserted;
        public final MediaItem[] mediaItems;
        public final int originalCount;
        public final boolean placeholder;
        public final int[] states;

        @Deprecated
        public final Uri[] uris;
        public final String[] titles;
        public final long timeUs;

        static {
            FIELD_TIME_US = StringsKt.stringAt(0);
            FIELD_COUNT = StringsKt.stringAt(1);
            FIELD_ORIGINAL_COUNT = StringsKt.stringAt(2);
            FIELD_STATES = StringsKt.stringAt(3);
            FIELD_MEDIA_ITEMS = StringsKt.stringAt(4);
            FIELD_DURATIONS_US = StringsKt.stringAt(5);
            FIELD_CONTENT_RESUME_OFFSET_US = StringsKt.stringAt(6);
            FIELD_IS_SERVER_SIDE_INSERTED = StringsKt.stringAt(7);
            FIELD_TITLES = StringsKt.stringAt(8);
            FIELD_ADS = StringsKt.stringAt(9);
            FIELD_PLACEHOLDER = StringsKt.stringAt(10);
            FIELD_URIS = StringsKt.stringAt(11);
        }

        public AdGroup(long timeUs) {
            // Bare group: count and originalCount are -1, the arrays are empty, the resume offset
            // is 0, and the group is neither server-side inserted nor a placeholder.
            this(timeUs, -1, -1, new int[0], new MediaItem[0], new long[0], 0L, false, new String[0], new Ad[0], false);
        }

        public AdGroup(long timeUs, int count, int originalCount, int[] states, MediaItem[] mediaItems, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted, String[] titles, Ad[] ads, boolean placeholder) {
            // states must be as long as mediaItems and ads; durationsUs and titles are not checked
            // here.
            Assertions.checkArgument(states.length == mediaItems.length);
            Assertions.checkArgument(states.length == ads.length);
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.mediaItems = mediaItems;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
            this.uris = new Uri[mediaItems.length];
            int i = 0;
            while (true) {
                Uri[] uriArr = this.uris;
                if (i >= uriArr.length) {
                    break;
                }
                MediaItem mediaItem = mediaItems[i];
                // A null media item yields a null URI. Otherwise the item's localConfiguration
                // goes through Assertions.checkNotNull before its uri is taken.
                uriArr[i] = mediaItem == null ? null : Assertions.checkNotNull(mediaItem.localConfiguration).uri;
                i++;
            }
            this.titles = titles;
            this.ads = ads;
            this.placeholder = placeholder;
        }

        /**
         * Scans forward from lastPlayedAdIndex + 1 for the first state 0 or 1 and returns its
         * index, or states.length if there is none. Server-side inserted groups skip the scan and
         * return lastPlayedAdIndex + 1. Example: for states {2, 0} and a last index of -1, index 0
         * is skipped and 1 is returned.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (true) {
                int[] iArr = this.states;
                if (nextAdIndexToPlay < iArr.length && !this.isServerSideInserted) {
                    if (iArr[nextAdIndexToPlay] == 0 || iArr[nextAdIndexToPlay] == 1) {
                        break;
                    }
                    nextAdIndexToPlay++;
                } else {
                    return nextAdIndexToPlay;
                }
            }
            return nextAdIndexToPlay;
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /**
         * An unset count counts as having unplayed ads. Otherwise the first count states are
         * checked for 0 or 1, which needs states to be at least count long.
         */
        public boolean hasUnplayedAds() {
            if (this.count == -1) {
                return true;
            }
            for (int i = 0; i < this.count; i++) {
                int[] iArr = this.states;
                if (iArr[i] == 0 || iArr[i] == 1) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasUnsetOrRemainingAds() {
            // Unlike hasUnplayedAds, this goes through getNextAdIndexToPlay, so a server-side
            // inserted group with a count above 0 always has remaining ads.
            return this.count == -1 || getFirstAdIndexToPlay() < this.count;
        }

        public boolean isPlaceholder() {
            return this.placeholder && this.timeUs == Long.MIN_VALUE && this.count == -1;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup other = (AdGroup) obj;
            if (this.timeUs == other.timeUs && this.count == other.count && this.originalCount == other.originalCount && Arrays.equals(this.mediaItems, other.mediaItems) && Arrays.equals(this.states, other.states) && Arrays.equals(this.durationsUs, other.durationsUs) && this.contentResumeOffsetUs == other.contentResumeOffsetUs && this.isServerSideInserted == other.isServerSideInserted && Arrays.equals(this.titles, other.titles) && Arrays.equals(this.ads, other.ads) && this.placeholder == other.placeholder) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            long j = this.timeUs;
            int result = (((((this.count * 31) + this.originalCount) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + Arrays.hashCode(this.mediaItems);
            long j2 = this.contentResumeOffsetUs;
            return (((((((((((((result * 31) + Arrays.hashCode(this.states)) * 31) + Arrays.hashCode(this.durationsUs)) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.isServerSideInserted ? 1 : 0)) * 31) + Arrays.hashCode(this.titles)) * 31) + Arrays.hashCode(this.ads)) * 31) + (this.placeholder ? 1 : 0);
        }

        /**
         * Returns a new group. states, durationsUs and ads grow to count but never shrink, while
         * mediaItems and titles are cut or padded to exactly count. Example: count 3 from states
         * {2} gives {2, 0, 0}.
         */
        public AdGroup withAdCount(int count) {
            return new AdGroup(this.timeUs, count, this.originalCount, copyStates(this.states, count), Arrays.copyOf(this.mediaItems, count), copyDurationsUs(this.durationsUs, count), this.contentResumeOffsetUs, this.isServerSideInserted, Arrays.copyOf(this.titles, count), copyAds(this.ads, count), this.placeholder);
        }

        /**
         * New slots get state 0, so the extra ads of a grown group count as playable to
         * getNextAdIndexToPlay.
         */
        public static int[] copyStates(int[] states, int newLength) {
            int oldLength = states.length;
            int newLength2 = Math.max(newLength, oldLength);
            int[] status = Arrays.copyOf(states, newLength2);
            Arrays.fill(status, oldLength, newLength2, 0);
            return status;
        }

        public static long[] copyDurationsUs(long[] durationsUs, int newLength) {
            int oldLength = durationsUs.length;
            int newLength2 = Math.max(newLength, oldLength);
            long[] result = Arrays.copyOf(durationsUs, newLength2);
            // New slots are filled with -9223372036854775807L, the unset value.
            Arrays.fill(result, oldLength, newLength2, -9223372036854775807L);
            return result;
        }

        public static Ad[] copyAds(Ad[] ads, int newLength) {
            return (Ad[]) Arrays.copyOf(ads, Math.max(newLength, ads.length));
        }
    }
}
