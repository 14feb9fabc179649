/*
 * Wraps one AtomicReference so a shared value can be read and swapped by compare-and-set, which
 * succeeds only if the current value is the same reference as expect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRef<V> {
    public final AtomicReference<V> ref;

    public AtomicRef(V value) {
        this.ref = new AtomicReference<>(value);
    }

    public final V get() {
        return this.ref.get();
    }

    public final boolean compareAndSet(V expect, V update) {
        return this.ref.compareAndSet(expect, update);
    }
}
