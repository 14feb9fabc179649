/*
 * Keeps a growable array of subscriber slots for a shared flow, giving one to each new subscriber
 * and taking it back when the subscriber leaves. allocateSlot and freeSlot change the array, the
 * subscriber count and the scan start under this object's lock. They report the count change to
 * the optional counter flow only after leaving that lock.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null

    private var nscount: Int = 0
    private var nextIndex: Int = 0

    // Created lazily, only once somebody asks for the subscription count.
    private var subscriptionCount: IntCounterFlow? = null

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(size: Int): Array<S?>

    internal val slotsArray: Array<S?>? get() = slots

    val subscriptionCountState: ValueHolder6<Int>
        get() = synchronized(this) {
            subscriptionCount ?: IntCounterFlow(nscount).also { subscriptionCount = it }
        }

    internal val nsSubscriptions: Int
        get() = nscount

    @Suppress("UNCHECKED_CAST")
    internal fun allocateSlot(): S {
        var slot: S
        val countFlow: IntCounterFlow?
        synchronized(this) {
            var freeSlots = slots
            if (freeSlots == null) {
                freeSlots = createSlotArray(2)
                slots = freeSlots
            } else if (nscount >= freeSlots.size) {
                freeSlots = freeSlots.copyOf(2 * freeSlots.size)
                slots = freeSlots
            }

            // The scan starts where the previous one stopped and wraps to 0, filling any empty
            // place with a new slot, until a slot accepts the allocation.
            var index = nextIndex
            while (true) {
                slot = freeSlots[index]
                    ?: createSlot().also { created ->
                        freeSlots[index] = created
                    }
                index++
                if (index >= freeSlots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
            }

            nextIndex = index
            nscount++
            countFlow = subscriptionCount
        }
        // The counter flow is updated outside the lock, so code it triggers does not run while
        // this flow's lock is held.
        countFlow?.addDelta(1)
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    internal fun freeSlot(slot: S) {
        var delta: IntCounterFlow?
        val suspensions: Array<Continuation<Unit>?>
        synchronized(this) {
            nscount -= 1
            delta = subscriptionCount
            // Once no subscribers are left, the next scan starts again at index 0.
            if (nscount == 0) nextIndex = 0
            suspensions = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }

        // freeLocked returns continuations, and they are resumed only after the lock is released.
        for (continuation in suspensions) {
            continuation?.resume(Unit)
        }
        delta?.addDelta(-1)
    }}
