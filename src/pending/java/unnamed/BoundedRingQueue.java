/*
 * Queue that grows by chaining atomic arrays of equal length. offer writes at the producer index
 * and then advances the index with lazySet; poll reads at the consumer index, clears the slot and
 * advances. When the producer's array is full, it starts a new array, links it in the old array's
 * extra last slot and leaves JUMP_MARKER at the slot it would have used, so poll follows the link.
 * The producer fields and the consumer fields are plain, so offer must stay on one thread and poll
 * on another.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BoundedRingQueue<T> implements Queue2 {
	public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
	// Placed in a slot to tell the consumer that the next buffer is linked at the end of the array
	public static final Object JUMP_MARKER = new Object();
	public final AtomicLong producerIndex = new AtomicLong();
	public final AtomicLong consumerIndex = new AtomicLong();
	public AtomicReferenceArray<Object> producerBuffer;
	public final int mask;
	public AtomicReferenceArray<Object> consumerBuffer;
	public final int consumerMask;
	public long producerLimit;
	public int lookAheadStep;


	public BoundedRingQueue(int capacity) {
		// For example, a capacity of 10 gives 16 slots, mask 15 and a 17-slot array whose last
		// slot is reserved for the link. It also gives a look-ahead of 4 and a first limit of 14.
		int p2capacity = PowerOfTwoUtil.nextPowerOfTwo(Math.max(8, capacity));
		int mask = p2capacity - 1;
		AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(p2capacity + 1);
		this.producerBuffer = buffer;
		this.mask = mask;
		this.setLookAheadStep(p2capacity);
		// we know it's all empty to start with
		this.consumerBuffer = buffer;
		this.consumerMask = mask;
		this.producerLimit = p2capacity - 2;
		this.soProducerIndex(0L);
	}

	public static void orderedStore(AtomicReferenceArray<Object> buffer, int index, Object value) {
		buffer.lazySet(index, value);
	}

	public static <E> Object loadElement(AtomicReferenceArray<Object> buffer, int index) {
		return buffer.get(index);
	}

	public static int calcIndex(long index, int mask) {
		// Casting to int keeps the low bits, so masking still yields the index modulo the
		// capacity; index 17 with mask 15 gives slot 1.
		return toIndex((int) index & mask);
	}

	public static int toIndex(int index) {
		return index;
	}

	public final void linkNextBuffer(AtomicReferenceArray<Object> buffer, AtomicReferenceArray<Object> nextBuffer) {
		int offset = toIndex(buffer.length() - 1);
		orderedStore(buffer, offset, nextBuffer);
	}

	public final void setLookAheadStep(int capacity) {
		this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
	}

	public final long loadProducerIndex() {
		return this.producerIndex.get();
	}

	public final long getConsumerIndex() {
		return this.consumerIndex.get();
	}

	public final long loadConsumerIndex() {
		return this.consumerIndex.get();
	}

	public final void soProducerIndex(long v) {
		this.producerIndex.lazySet(v);
	}

	@Override
	public boolean isEmpty() {
		return this.loadProducerIndex() == this.loadConsumerIndex();
	}

	@Override
	public boolean offer(Object e) {
		if (e == null) {
			throw new NullPointerException("Null is not a valid element");
		} else {
			AtomicReferenceArray<Object> buffer = this.producerBuffer;
			long index = this.getProducerIndex();
			int mask = this.mask;
			int offset = calcIndex(index, mask);
			if (index < this.producerLimit) {
				return this.offerFast((AtomicReferenceArray<Object>) buffer, (T) e, index, offset);
			} else {
				long lookAheadStep = (long) this.lookAheadStep;
				long lookAheadElementIndex = index + lookAheadStep;
				int lookAheadElementOffset = calcIndex(lookAheadElementIndex, mask);
				// For example, index 14 with step 4 checks index 18, which is slot 2. If that slot
				// is free, every slot before it is free too, because the consumer empties slots in
				// order, so the limit moves to 17.
				if (loadElement(buffer, lookAheadElementOffset) == null) {
					this.producerLimit = lookAheadElementIndex - 1L;
					return this.offerFast((AtomicReferenceArray<Object>) buffer, (T) e, index, offset);
				} else {
					int nextOffset = calcIndex(index + 1L, mask);
					// The current slot was already seen free on an earlier offer. If the slot
					// after it is taken, writing here would leave no free slot to move into, so
					// the producer starts a new array instead.
					if (loadElement(buffer, nextOffset) == null) {
						return this.offerFast((AtomicReferenceArray<Object>) buffer, (T) e, index, offset);
					} else {
						this.resize((AtomicReferenceArray<Object>) buffer, index, offset, (T) e, mask);
						return true;
					}
				}
			}
		}
	}

	public final boolean offerFast(AtomicReferenceArray<Object> buffer, T e, long index, int offset) {
		orderedStore(buffer, offset, e);
		this.soProducerIndex(index + 1L);
		return true;
	}

	public final void resize(AtomicReferenceArray<Object> oldBuffer, long pIndex, int offset, T e, long mask) {
		// The new array has the old array's length, so the same mask applies and the element lands
		// at the same offset; the limit pIndex + mask - 1 allows 14 fast writes for 16 slots.
		int newBufferLength = oldBuffer.length();
		AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(newBufferLength);
		this.producerBuffer = newBuffer;
		this.producerLimit = pIndex + mask - 1L;
		// The element and the link are stored before JUMP_MARKER, so a consumer that finds the
		// marker can already follow the link and read the element.
		orderedStore(newBuffer, offset, e);
		linkNextBuffer(oldBuffer, newBuffer);
		orderedStore(oldBuffer, offset, JUMP_MARKER);
		this.soProducerIndex(pIndex + 1L);
	}

	@Override
	@SuppressWarnings("unchecked")
    public T poll() {
		AtomicReferenceArray<Object> buffer = this.consumerBuffer;
		long index = this.getConsumerIndex();
		int mask = this.consumerMask;
		int offset = calcIndex(index, mask);
		Object e = loadElement(buffer, offset);
		boolean isNextBuffer = e == JUMP_MARKER;
		if (e != null && !isNextBuffer) {
			// The slot is cleared before the index advances, so the producer's look-ahead sees it
			// as free.
			orderedStore(buffer, offset, (T) null);
			this.soConsumerIndex(index + 1L);
			return (T)e;
		} else {
			// Offset mask + 1 is the link slot at the end of the array.
			return isNextBuffer ? this.pollAfterResize(this.nextArray(buffer, mask + 1), index, mask) : null;
		}
	}

	@SuppressWarnings("unchecked")
	public final AtomicReferenceArray<Object> nextArray(AtomicReferenceArray<Object> buffer, int offsetInBuffer) {
		int offset = toIndex(offsetInBuffer);
		AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) loadElement(buffer, offset);
		orderedStore(buffer, offset, (T) null);
		return nextBuffer;
	}

	@SuppressWarnings("unchecked")
    public final T pollAfterResize(AtomicReferenceArray<Object> nextBuffer, long consumerIndex, int consumerMask) {
		this.consumerBuffer = nextBuffer;
		int offset = calcIndex(consumerIndex, consumerMask);
		Object e = loadElement(nextBuffer, offset);
		if (e != null) {
			orderedStore(nextBuffer, offset, (T) null);
			this.soConsumerIndex(consumerIndex + 1L);
		}
		return (T)e;
	}

	public final void soConsumerIndex(long v) {
		this.consumerIndex.lazySet(v);
	}

	@Override
	public void clear() {
		// Keeps polling until a poll finds nothing and the two indices agree.
		while (poll() != null || !isEmpty()) {
		}
	}

	public final long getProducerIndex() {
		return this.producerIndex.get();
	}
}
