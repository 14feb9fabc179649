/*
 * Future completed by hand: create returns a new instance. set, setException and setFuture pass
 * straight to the BaseSettableFuture methods and return their results unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFutureImpl<V> extends BaseSettableFuture<V> {
    public static <V> SettableFutureImpl<V> create() {
        return new SettableFutureImpl<>();
    }

    @Override
    public boolean set(V v) {
        return super.set(v);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }
}
