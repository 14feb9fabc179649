/*
 * A list of metadata entries paired with a presentation time in microseconds, with queries by
 * entry type and predicate. The "with" and "append" methods return new instances and leave the
 * receiver unchanged, and return the same instance when nothing would change. Entries are matched
 * by their runtime class, so subclasses of the requested type count as matches.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class Metadata {
    /**
     * Stored exactly as passed in; withPresentationTimeUs and appendEntries pass it on without
     * copying.
     */
    public final Entry[] entries;
    /**
     * Holds the unset sentinel when no time was given; toString then leaves the time out.
     */
    public final long presentationTimeUs;

    public interface Entry {
        /**
         * Entries that override nothing report no data, no format and add nothing to a playlist
         * builder.
         */
        default byte[] getData() {
            return null;
        }

        default androidx.media3.common.Format getFormat() {
            return null;
        }

        default void appendMetadata(PlaylistMetadata.Builder builder) {
        }
    }

    public <T extends Entry> T getFirstOfType(Class<T> cls) {
        // Passes Always.alwaysTrue() as the predicate, so the first entry of the type in array
        // order wins.
        return getFirstMatching(cls, Always.alwaysTrue());
    }

    public <T extends Entry> T getFirstMatching(Class<T> cls, Predicate<T> predicate) {
        // Scans in array order and returns the first entry that passes both the type test and the
        // predicate, or null.
        for (Entry entry : this.entries) {
            T t = filterEntry(entry, cls, predicate);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public <T extends Entry> ImmutableList<T> getAllMatching(Class<T> cls, Predicate<T> predicate) {
        ImmutableList.Builder builder = ImmutableList.builder();
        Entry[] entryArr = this.entries;
        for (Entry entry : entryArr) {
            T t = filterEntry(entry, cls, predicate);
            if (t != null) {
                builder.add(t);
            }
        }
        return builder.build();
    }

    public <T extends Entry> ImmutableList<T> getEntriesOfType(Class<T> cls) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Entry entry : this.entries) {
            // Same type test as filterEntry, but no predicate is applied.
            if (cls.isAssignableFrom(entry.getClass())) {
                builder.add((T) cls.cast(entry));
            }
        }
        return builder.build();
    }

    public int size() {
        return this.entries.length;
    }

    public Entry getEntry(int i) {
        return this.entries[i];
    }

    public Metadata(Entry... entryArr) {
        this(-9223372036854775807L, entryArr);
    }

    public Metadata(long j, Entry... entryArr) {
        this.presentationTimeUs = j;
        this.entries = entryArr;
    }

    public Metadata(List<? extends Entry> list) {
        // The list is copied into a new array, so later changes to the list do not affect this
        // instance.
        this((Entry[]) list.toArray(new Entry[0]));
    }

    public Metadata(long j, List<? extends Entry> list) {
        this(j, (Entry[]) list.toArray(new Entry[0]));
    }

    public Metadata withPresentationTimeUs(long j) {
        // An unchanged time returns this instance instead of building a new one.
        if (this.presentationTimeUs == j) {
            return this;
        }
        return new Metadata(j, this.entries);
    }

    public Metadata appendEntries(Entry... entryArr) {
        if (entryArr.length == 0) {
            return this;
        }
        // The existing entries come first, then the new ones; the time is carried over.
        return new Metadata(this.presentationTimeUs, ArrayHelper.concat(this.entries, entryArr));
    }

    public Metadata appendAll(Metadata metadata) {
        // A null argument leaves this instance as it is; otherwise only the other instance's
        // entries are added and its time is ignored.
        return metadata == null ? this : appendEntries(metadata.entries);
    }

    public final <T extends Entry> T filterEntry(Entry entry, Class<T> cls, Predicate<T> predicate) {
        // The runtime class of the entry is tested, so an entry of a subclass of cls matches.
        if (!cls.isAssignableFrom(entry.getClass())) {
            return null;
        }
        T cast = cls.cast(entry);
        if (predicate.apply(cast)) {
            return cast;
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Metadata.class != obj.getClass()) {
            return false;
        }
        Metadata metadata = (Metadata) obj;
        // Order matters: the same entries in a different order are not equal.
        return Arrays.equals(this.entries, metadata.entries) && this.presentationTimeUs == metadata.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        // Combines the entries' hash with the time's hash using the usual multiply-by-31 step, in
        // line with equals.
        return (Arrays.hashCode(this.entries) * 31) + LongUtils.hashCode(this.presentationTimeUs);
    }

    @Override
    public String toString() {
        long j = this.presentationTimeUs;
        return "entries=" + Arrays.toString(this.entries) + (j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
    }
}
