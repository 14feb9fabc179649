/*
 * A publicly creatable settable future: create returns a new instance, and set, setException and
 * setFuture each pass their argument to FutureBase.Settable and return its boolean result
 * unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableResultFuture<V> extends FutureBase.Settable<V> {
    public static <V> SettableResultFuture<V> create() {
        return new SettableResultFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
