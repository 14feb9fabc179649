/*
 * Holds a value with an atomic count that starts at 1 and a finalizer that fires once. acquire
 * raises the count while it is above zero, and the release that brings it to zero hands the value
 * to the finalizer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RefCountedHolder<T> {
    public final RefCounter refCount;
    public final T value;
    public AtomicRef<ResultCallback12<T>> finalizer;

    public RefCountedHolder(T value, ResultCallback12<? super T> defaultFinalizer) {
        Intrinsics.checkNotNullParameter(defaultFinalizer, "defaultFinalizer");
        this.value = value;
        this.refCount = AtomicRefs.ofInt(1);
        this.finalizer = AtomicRefs.of((ResultCallback12) defaultFinalizer);
    }

    /** Increments the count unless it already dropped to zero; returns null in that case. */
    public final T acquire() {
        int current;
        int next;
        do {
            current = this.refCount.get();
            // Once the count is zero it stays zero, so acquire returns null rather than bringing
            // back a finalized value; the CAS loop retries if another thread changed the count in
            // between.
            if (current == 0) {
                next = 0;
            } else {
                next = current + 1;
            }
        } while(!this.refCount.compareAndSet(current, next));

        return next != 0 ? this.value : null;
    }

    public final void release() {
        if (this.refCount.decrementAndGet() == 0) {
            // Swapping in null lets only one caller take the finalizer; checkNotNull throws if
            // none is left.
            ResultCallback12<T> callback = this.finalizer.getAndSetValue(null);
            Intrinsics.checkNotNull(callback);
            callback.onResult(this.value);
        }
    }
}
