/*
 * Pool whose acquire and release delegate to BasePool while holding a dedicated lock object, so
 * concurrent callers are serialized. release rejects a null instance before taking the lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool<T> extends BasePool<T> {
    public final Object lock = new Object();

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T instance) {
        Intrinsics.checkNotNull(instance, "instance");

        synchronized (lock) {
            return super.release(instance);
        }
    }

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
