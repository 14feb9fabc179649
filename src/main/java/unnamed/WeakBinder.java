/*
 * Binder that holds its target weakly, so passing the binder around does not keep the target
 * alive.
 */
package unnamed;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class WeakBinder<T> extends Binder {
    public WeakReference<T> reference;

    public WeakBinder(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    public T getReference() {
        // Returns null once the target has been collected.
        return this.reference.get();
    }

    /**
     * Drops the reference field itself, so getReference must not be called afterwards.
     */
    public void clearReference() {
        this.reference = null;
    }
}
