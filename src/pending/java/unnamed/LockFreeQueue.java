/*
 * Queue made of a chain of Segment objects, with only the current segment held in a volatile field
 * that is updated through an AtomicReferenceFieldUpdater. Each operation reads the current segment
 * and tries it. When the segment says to move on, the operation compare-and-sets the field to
 * segment.next() and loops. A failed compare-and-set only means another thread has already
 * advanced, and the loop re-reads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    /**
     * The name string must match the volatile field exactly, or newUpdater throws during class
     * initialization.
     */
    public static final AtomicReferenceFieldUpdater _cur$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile;

    public LockFreeQueue(boolean z) {
        // The first segment is built from 8 and the constructor flag.
        _cur$volatile = new Segment<>(8, z);
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return _cur$volatile$FU;
    }

    public final boolean addLast(E e) {
        while (true) {
            Segment<E> segment = (Segment<E>) (Segment) _cur$volatile$FU.get(this);
            int addLast = segment.addLast(e);
            // A result of 0 ends with true, 2 ends with false, and 1 advances the current segment
            // before retrying. Any other value also retries.
            if (addLast == 0) {
                return true;
            }
            if (addLast == 1) {
                _cur$volatile$FU.compareAndSet(this, segment, segment.next());
            } else if (addLast == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            Segment segment = (Segment) _cur$volatile$FU.get(this);
            // Keeps advancing until the current segment reports closed.
            if (segment.isClosed()) {
                return;
            }
            _cur$volatile$FU.compareAndSet(this, segment, segment.next());
        }
    }

    public final E removeFirst() {
        while (true) {
            Segment segment = (Segment) _cur$volatile$FU.get(this);
            Object removeFirst = segment.removeFirst();
            // Any value except Segment.REMOVED is returned, null included.
            if (removeFirst != Segment.REMOVED) {
                return (E) removeFirst;
            }
            _cur$volatile$FU.compareAndSet(this, segment, segment.next());
        }
    }

    public final int size() {
        // Counts only the current segment.
        return ((Segment) _cur$volatile$FU.get(this)).size();
    }
}
