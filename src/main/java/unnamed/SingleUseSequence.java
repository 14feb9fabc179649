package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ensures that only one iterator can be created from the wrapped sequence. After creation of an iterator from
 * instance of this class, the reference to the wrapped sequence is released.
 *
 * @param <T> the type of the item within the sequence
 */
public final class SingleUseSequence<T> implements ObjectIterable<T> {
    /**
     * Holds the wrapped sequence until the first iterator() call and null after it.
     */
    public final AtomicReference<ObjectIterable<T>> sequenceRef;

    public SingleUseSequence(final ObjectIterable<? extends T> sequence) {
        Intrinsics.checkNotNull(sequence, "sequence");
        //noinspection unchecked
        sequenceRef = new AtomicReference<ObjectIterable<T>>((ObjectIterable<T>)sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet(null) takes and clears the reference in one atomic step, so exactly one caller
        // gets the sequence, even under concurrent calls.
        ObjectIterable<T> seq = sequenceRef.getAndSet(null);
        if (seq == null) {
            // Every call after the first ends here.
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return seq.iterator();
    }
}
