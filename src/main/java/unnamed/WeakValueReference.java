/*
 * Ties a value to a weakly held ViewDataBinding, which is enqueued on the given queue once
 * collected. The value's life is reported to a ValueObserver: onValue when a non-null value is
 * set, onUpdate when it is released. getReferent releases the value as soon as it finds the
 * binding collected.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakValueReference<T> extends WeakReference<ViewDataBinding> {

    public final int hash;
    public final ValueObserver<T> cache;
    public T value;

    public WeakValueReference(ViewDataBinding binding, int hash,
                              ValueObserver<T> cache, ReferenceQueue<ViewDataBinding> queue) {
        super(binding, queue);

        this.hash = hash;
        this.cache = cache;
    }

    public void setValue(T value) {
        // Releasing first means the old value is reported before the new one, even when both are
        // equal.
        release();
        this.value = value;
        if (value != null) {
            cache.onValue(value);
        }
    }

    public ViewDataBinding getReferent() {
        final ViewDataBinding binding = get();

        if (binding == null) {
            release();
        }

        return binding;
    }

    public T getValue() {
        return value;
    }

    /**
     * Returns true only if a value was held; the field is cleared either way.
     */
    public boolean release() {
        final boolean released;
        if (value != null) {
            cache.onUpdate(value);
            released = true;
        } else {
            released = false;
        }
        this.value = null;
        return released;
    }

    public void setListener(LifecycleOwner owner) {
        cache.onSubscribe(owner);
    }
}
