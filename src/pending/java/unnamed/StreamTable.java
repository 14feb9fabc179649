/*
 * Declares int getters for index, stream and count, and nests StreamEntry, which holds a
 * SoundStreams.Stream and a fixed index, with count as its only mutable field.
 */
package unnamed;

public interface StreamTable {

    final class StreamEntry {
        public final SoundStreams.Stream stream;
        public final int index;
        public int count;

        public StreamEntry(SoundStreams.Stream stream, int index, int count) {
            this.stream = stream;
            this.index = index;
            this.count = count;
        }

        public final int getIndex() {
            return index;
        }

        public final SoundStreams.Stream getStream() {
            return stream;
        }

        public final int getCount() {
            return count;
        }
    }
    int getIndex();
    int getStream();
    int getCount();
}
