package unnamed;

import java.util.ArrayDeque;

/**
 * Data structure based on an array that implements a FIFO queue with a
 * capacity. If more than {@code maxSize} elements are
 * saved, then the oldest element is recycled.
 *
 */
public class ObjectPool2<T> {

    public final Object lock = new Object();

    public final ArrayDeque<T> pool;

    public final int maxSize;


    public final ValueConsumer<T> recycler;

    public ObjectPool2(int maxSize, ValueConsumer<T> recycler) {
        this.maxSize = maxSize;
        this.pool = new ArrayDeque<>(maxSize);
        this.recycler = recycler;
    }

    /**
     * Removes the oldest element, because push adds at the front; this throws
     * NoSuchElementException on an empty pool.
     */
    public T pop() {
        synchronized (lock) {
            return pool.removeLast();
        }
    }

    public void push(T input) {
        T toRecycle = null;
        synchronized (lock) {
            if (pool.size() >= maxSize) {
                // Re-entering the same lock from this thread is allowed; with maxSize 3, a fourth
                // push evicts the first.
                toRecycle = pop();
            }
            pool.addFirst(input);
        }

        // The recycler runs outside the lock so its callback never holds it.
        if (recycler != null && toRecycle != null) {
            recycler.accept(toRecycle);
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return pool.isEmpty();
        }
    }

}
