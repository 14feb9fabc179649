/*
 * Holds one non-null resource in an AtomicReference and releases it exactly once: dispose swaps in
 * null atomically, and only the thread that receives the non-null value runs onDisposeValue. A
 * null reference means disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {

    public AtomicDisposable(T resource) {
        super(Checks.requireNonNull(resource, "value is null"));
    }

    public abstract void onDisposeValue(T value);

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet makes concurrent dispose calls race safely; only one caller sees non-null.
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDisposeValue(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
