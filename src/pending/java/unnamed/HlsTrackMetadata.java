/*
 * Immutable metadata entry for a named group of track entries, each carrying bandwidth, height,
 * codecs, language, name and uri. The constructor copies the given list into an unmodifiable one.
 * Equality and hash codes compare every field by value and treat two null strings as equal, so
 * instances work as map keys or can be compared directly.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadata implements MetadataList.Entry {

    /**
     * One track: numeric bandwidth and height plus four strings that may be null.
     */
    public static final class Entry {

        public final int height;
        public final int bandwidth;
        public final String language;
        public final String trackName;
        public final String codecs;
        public final String uri;

        public Entry(int bandwidth, int height, String codecs, String language,
                     String trackName, String uri) {
            this.bandwidth = bandwidth;
            this.height = height;
            this.codecs = codecs;
            this.language = language;
            this.trackName = trackName;
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses an exact class match rather than instanceof, so only Entry objects compare
            // equal.
            if (obj == null || Entry.class != obj.getClass()) {
                return false;
            }
            Entry other = (Entry) obj;
            // TextUtils.equals treats two nulls as equal, which matches hashCode using 0 for a
            // null string.
            return bandwidth == other.bandwidth
                    && height == other.height
                    && TextUtils.equals(codecs, other.codecs)
                    && TextUtils.equals(language, other.language)
                    && TextUtils.equals(trackName, other.trackName)
                    && TextUtils.equals(uri, other.uri);
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold. For example, bandwidth 1000 and height 720 give 31 *
            // 1000 + 720 = 31720, and each null string then multiplies by 31 and adds 0.
            int result = bandwidth;
            result = 31 * result + height;
            result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
            result = 31 * result + (language != null ? language.hashCode() : 0);
            result = 31 * result + (trackName != null ? trackName.hashCode() : 0);
            result = 31 * result + (uri != null ? uri.hashCode() : 0);
            return result;
        }
    }

    public final String groupId;
    public final String name;
    public final List<Entry> entries;

    public HlsTrackMetadata(String groupId, String name, List<Entry> entries) {
        this.groupId = groupId;
        this.name = name;
        // The list is copied first, so later changes to the caller's list do not show in entries.
        // A null list makes the ArrayList constructor throw.
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, as in Entry, so any other class is never equal.
        if (obj == null || HlsTrackMetadata.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadata other = (HlsTrackMetadata) obj;
        // The entry lists compare element by element in order, using Entry.equals.
        return TextUtils.equals(groupId, other.groupId)
                && TextUtils.equals(name, other.name)
                && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        // A null groupId or name contributes 0, and entries adds the list's own order-dependent
        // hash.
        int result = groupId != null ? groupId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + entries.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The bracketed group id and name appear only when groupId is non-null; a null name then
        // prints as null.
        return "HlsTrackMetadataEntry"
                + (groupId != null ? " [" + groupId + ", " + name + "]" : "");
    }
}
