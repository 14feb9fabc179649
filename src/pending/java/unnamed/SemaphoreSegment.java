/*
 * Holds one fixed-size block of atomic slots in a linked chain of segments used by a semaphore.
 * Cancelling a waiter writes the shared cancelled marker into its slot and lowers the segment's
 * pointer count. The slot count comes from SemaphoreConstants.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends ConcurrentSegment<SemaphoreSegment> {

	public final AtomicReferenceArray slots;

	public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers0) {
		super(id, prev, pointers0);
		this.slots = new AtomicReferenceArray(SemaphoreConstants.getSegmentSize());
	}

	@Override
	public void onCancellation(int index, Throwable cause, CoroutineContext context) {
		Object ChannelSymbol2 = SemaphoreConstants.getCancelledMarker();
		// The marker is stored before the pointer count drops.
		getSlots().set(index, ChannelSymbol2);
		decrementPointers();
	}

	@Override
	public int getMaxSlots() {
		return SemaphoreConstants.getSegmentSize();
	}

	@Override
	public String toString() {
		return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
	}

	public final AtomicReferenceArray getSlots() {
		return slots;
	}
}
