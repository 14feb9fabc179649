/*
 * Keeps values in a SparseArray ordered by time. index is a cursor that get moves from its last
 * position, so nearby lookups take few steps. append accepts only times at or after the last key,
 * and an equal time replaces the previous value.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Values keyed by time; looks up the latest value recorded at or before a given time.
 * Values that are removed or replaced are passed to {@link #consumer}.
 */
public final class TimedValueBuffer<V> {
    public final SparseArray<V> values = new SparseArray<V>();
    public final ValueConsumer3<V> consumer;
    public int index;

    @SuppressWarnings("ConstantConditions")
    public V latest() {
        return values.valueAt(values.size() - 1);
    }

    public void removeBefore(int timeMS) {
        // Keeps the entry in effect at timeMS. With keys 0, 100 and 200, removeBefore(150) drops 0
        // and keeps 100, and at least one entry always remains.
        while (values.size() > 1 && timeMS >= values.keyAt(1)) {
            consumer.accept(values.valueAt(0));
            values.removeAt(0);
            // The cursor shifts with each removal so it still points at the same entry.
            if (index > 0) {
                index--;
            }
        }
    }

    public TimedValueBuffer(ValueConsumer3<V> consumer) {
        this.consumer = consumer;
        this.index = -1;
    }

    public void append(int timeMs, V sample) {
        if (index == -1) {
            Preconditions3.checkState(values.size() == 0);
            this.index = 0;
        }
        if (values.size() > 0) {
            final int key = values.keyAt(values.size() - 1);
            Preconditions3.checkArgument(timeMs >= key);
            if (key == timeMs) {
                consumer.accept(values.valueAt(values.size() - 1));
            }
        }
        values.append(timeMs, sample);
    }

    public void clear() {
        for (int i = 0; i < values.size(); i++) {
            consumer.accept(values.valueAt(i));
        }
        index = -1;
        values.clear();
    }

    public V get(int timeMs) {
        if (index == -1) {
            index = 0;
        }
        // The two loops settle on the last key that is not after timeMs. With keys 0, 100, 200 and
        // index 2, get(150) steps back to 100. A time before the first key returns the first
        // value.
        while (index <= 0 || timeMs < values.keyAt(index)) {
            if (index > 0) {
                index--;
            } else {
                break;
            }
        }
        while (index >= values.size() - 1 || timeMs >= values.keyAt(index + 1)) {
            if (index < values.size() - 1) {
                index++;
            } else {
                break;
            }
        }
        return values.valueAt(index);
    }

    public void removeAfter(int timeMs) {
        for (int i = values.size() - 1; i >= 0 && timeMs < values.keyAt(i); i--) {
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
        }
        // The cursor is clamped to the shrunken array, or reset to -1 when nothing is left.
        index = values.size() > 0 ? Math.min(index, values.size() - 1) : -1;
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }
}
