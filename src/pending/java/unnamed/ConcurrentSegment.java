/*
 * Segment of a linked structure whose removal depends on one atomic int. Callers take and drop
 * pointers with tryIncrementPointers and tryDecrementPointers, and onSlotCleaned adds to the
 * cleaned count. When the whole value equals getMaxSlots() and the segment is not the tail, it
 * counts as removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;

public abstract class ConcurrentSegment<S extends ConcurrentSegment<S>> extends LinkedNode<S> implements
        SegmentMarker {
    // Upper 16 bits count pointers, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;
    public static final AtomicIntegerFieldUpdater POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment.class, "cleanedAndPointers$volatile");
    public final long id;

    public abstract int getMaxSlots();

    public ConcurrentSegment(long id, S s, int pointers) {
        super(s);
        this.id = id;
        // The shift puts the initial count in the upper bits, so the 65536 used below stands for
        // one pointer.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public static final AtomicIntegerFieldUpdater getPointersUpdater() {
        return POINTERS_UPDATER;
    }

    public final void onSlotCleaned() {
        // For getMaxSlots() below 65536 this matches only when no pointers remain. For example,
        // with maxSlots 32, no pointers and 31 slots cleaned, one more call reaches 32 and runs
        // cleanup().
        if (getPointersUpdater().incrementAndGet(this) == getMaxSlots()) {
            cleanup();
        }
    }

    public final boolean tryIncrementPointers() {
        AtomicIntegerFieldUpdater pointersUpdater = getPointersUpdater();
        int i;
        do {
            i = pointersUpdater.get(this);
            // A removed non-tail segment refuses new pointers; the loop retries only when a
            // concurrent change makes compareAndSet fail.
            if (i == getMaxSlots() && !isTail()) {
                return false;
            }
        } while (!pointersUpdater.compareAndSet(this, i, 65536 + i));
        return true;
    }

    public final boolean tryDecrementPointers() {
        // True means this drop left the segment removed, so the caller can act on that.
        return getPointersUpdater().addAndGet(this, -65536) == getMaxSlots() && !isTail();
    }

    @Override
    public boolean isRemoved() {
        return getPointersUpdater().get(this) == getMaxSlots() && !isTail();
    }

    public abstract void onCancellation(int index, Throwable cause, CoroutineContext context);
}
