/*
 * Implements Future by forwarding each of the five Future methods to whatever delegate() returns,
 * so cancelling, waiting and status checks all act on that inner future. Subclasses only supply
 * the target.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture<V> extends ValueWrapper implements Future<V> {
    /**
     * Called again for every forwarded operation rather than being cached here.
     */
    public abstract Future<? extends V> delegate();

    @Override
    public boolean cancel(boolean z) {
        return delegate().cancel(z);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate().get();
    }

    @Override
    public boolean isCancelled() {
        return delegate().isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate().isDone();
    }

    @Override
    public V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate().get(j, timeUnit);
    }
}
