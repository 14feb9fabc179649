/*
 * Queue of values tagged with timestamps, kept in parallel circular arrays that double in size
 * when full. offer expects strictly increasing timestamps: an older or equal one first clears the
 * queue, so stored timestamps rise from head to tail. pollBefore and pollAfter drain entries from
 * the head and return the last one removed. Public methods synchronize on the queue; the final
 * helpers take no lock themselves and rely on being called from those methods.
 */
package unnamed;

import java.util.Arrays;

public final class TimedQueue<V> {

    public long[] timestamps;
    public V[] values;
    /**
     * Array index of the oldest entry; count entries follow it, wrapping past the end of the
     * array.
     */
    public int head;
    public int count;

    public static <V> V[] newArray(int size) {
        return (V[]) new Object[size];
    }

    public TimedQueue() {
        this(10);
    }

    public TimedQueue(int initialCapacity) {
        timestamps = new long[initialCapacity];
        values = newArray(initialCapacity);
    }


    public synchronized void offer(long timestamp, V value) {
        // Trimming runs first so a reset happens before the capacity check; growing runs next so
        // addLast always finds a free slot.
        trimTail(timestamp);
        grow();
        addLast(timestamp, value);
    }

    public final void addLast(long timestamp, V value) {
        // Example: capacity 10, head 8 and count 3 put the new entry at index (8+3)%10 = 1.
        int tail = (head + count) % values.length;
        timestamps[tail] = timestamp;
        values[tail] = value;
        count++;
    }

    public synchronized V poll() {
        return count == 0 ? null : removeHead();
    }

    public synchronized V pollBefore(long timestamp) {
        return pollUntil(timestamp, true);
    }

    public synchronized V pollAfter(long timestamp) {
        return pollUntil(timestamp, false);
    }

    public final V pollUntil(long timestamp, boolean before) {
        V item = null;
        long nextDelta = Long.MAX_VALUE;
        while (count > 0) {
            // A non-negative delta means the head entry is at or before the target time.
            long headDelta = timestamp - timestamps[head];
            // pollBefore stops at the first entry after the target. pollAfter also takes the first
            // later entry if it is strictly closer than the last one removed. Example: target 100
            // with entries 90 and 105 returns 105, while entries 90 and 115 return 90. Both
            // methods return null on an empty queue.
            if (headDelta < 0 && (before || -headDelta >= nextDelta)) {
                break;
            }
            nextDelta = headDelta;
            item = removeHead();
        }
        return item;
    }


    public synchronized int size() {
        return count;
    }

    public synchronized void clear() {
        head = 0;
        count = 0;
        // Only values are nulled so they can be collected; stale timestamps stay but are hidden by
        // count.
        Arrays.fill(values, null);
    }

    public final V removeHead() {
        Preconditions3.checkState(count > 0);
        V value = values[head];
        values[head] = null;
        head = (head + 1) % values.length;
        count--;
        return value;
    }

    // Clears the queue when the timestamp is not newer than the last one
    public final void trimTail(long timestamp) {
        if (count > 0) {
            // Array index of the newest entry.
            int tail = (head + count - 1) % values.length;
            if (timestamp <= timestamps[tail]) {
                clear();
            }
        }
    }

    public final void grow() {
        int capacity = values.length;
        // Grows only when every slot is in use.
        if (count < capacity) return;

        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        V[] newValues = newArray(newCapacity);

        // Unwraps the entries to start at index 0. Example: capacity 4 and head 3 copy index 3
        // first, then indices 0 to 2.
        int beforeWrap = capacity - head;
        System.arraycopy(timestamps, head, newTimes, 0, beforeWrap);
        System.arraycopy(values, head, newValues, 0, beforeWrap);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimes, beforeWrap, head);
            System.arraycopy(values, 0, newValues, beforeWrap, head);
        }

        timestamps = newTimes;
        values = newValues;
        head = 0;
    }


}
