/*
 * Growable FIFO queue of primitive longs kept in a circular array whose length is a power of two,
 * so indices wrap with a bitmask instead of a modulo. addLast writes at tail and doubles the array
 * when it is full, while removeFirst and getFirst read at head.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * An unbounded long queue based on an array.
 */
public final class LongQueue {
    public long[] elements;
    public int mask;
    public int head;
    public int tail;
    public int size;

    public LongQueue() {
        this(16);
    }

    public LongQueue(int capacity) {
        Preconditions3.checkArgument(capacity >= 0 && capacity <= 1 << 30);
        if (capacity == 0) {
            capacity = 1;
        }
        if (Integer.bitCount(capacity) != 1) {
            // Rounds up to the next power of two. For example, 10 gives numberOfLeadingZeros(9) =
            // 28, so capacity becomes 1 << 4 = 16.
            capacity = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
        }
        head = 0;
        // Starts at -1 so that the first addLast wraps it to index 0.
        tail = -1;
        size = 0;
        elements = new long[capacity];
        mask = elements.length - 1;
    }

    /**
     * Doubles the capacity of this queue.
     */
    public final void doubleCapacity() {
        long[] original = elements;
        int newCapacity = original.length << 1;
        // Doubling an array of length 1 << 30 overflows to a negative int.
        if (newCapacity < 0) {
            throw new IllegalStateException();
        }

        long[] newElements = new long[newCapacity];
        int firstPartSize = original.length - head;
        // addLast calls this only when the array is full, so copying from head to the end and then
        // from the front up to head moves every element in order.
        System.arraycopy(original, head, newElements, 0, firstPartSize);
        System.arraycopy(elements, 0, newElements, firstPartSize, head);
        head = 0;
        tail = size - 1;
        elements = newElements;
        mask = elements.length - 1;
    }

    public long removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        long x = elements[head];
        head = (head + 1) & mask;
        --size;
        return x;
    }

    public long getFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return elements[head];
    }

    public void addLast(long e) {
        if (size == elements.length) {
            doubleCapacity();
        }
        tail = (tail + 1) & mask;
        elements[tail] = e;
        ++size;
    }

    public void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
