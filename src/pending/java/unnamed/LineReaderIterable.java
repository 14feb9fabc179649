/*
 * Presents the lines of a BufferedReader as an Iterable of strings, reading them lazily one at a
 * time. Every iterator reads from the same shared reader, so a line taken by one iterator is gone
 * for the others. hasNext reads ahead and buffers one line; next hands that line out and clears
 * the buffer; the end of the stream sets a done flag.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class LineReaderIterable implements ObjectIterable<String> {
    public final BufferedReader reader;

    public LineReaderIterable(BufferedReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        this.reader = reader;
    }

    public static final BufferedReader getReader(LineReaderIterable iterable) {
        return iterable.reader;
    }

    @Override
    public Iterator<String> iterator() {
        final class LineIterator implements Iterator<String>, MappedMarker {
            /**
             * Set once readLine returns null, so the reader is not read again after the end of the
             * stream.
             */
            public boolean done;
            /**
             * Line read ahead by hasNext and not yet returned; null when nothing is buffered.
             */
            public String nextLine;

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                try {
                    // Repeated hasNext calls without next read no extra lines, because a buffered
                    // line blocks a new read.
                    if (this.nextLine == null && !this.done) {
                        String internal = LineReaderIterable.getReader(LineReaderIterable.this).readLine();
                        this.nextLine = internal;
                        if (internal == null) {
                            this.done = true;
                        }
                    }
                    return this.nextLine != null;
                } catch (Throwable thrown) {
                    // An IOException from readLine propagates unwrapped, even though the iterator
                    // methods declare no checked exceptions.
                    throw sneakyThrow(thrown);
                }
            }

            @Override // java.util.Iterator
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String answer = this.nextLine;
                // Clearing the buffer makes the next hasNext read a fresh line.
                this.nextLine = null;
                Intrinsics.checkNotNull(answer);
                return answer;
            }

            // Rethrows the reader's checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}
