/*
 * Routes listener registration to whatever delegate5 returns. The nested SimpleForwardingFuture
 * fixes that to the future given at construction, passed through Preconditions3.checkNotNull, and
 * returns that same object from delegate, futureDelegate and delegate5.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link ListenableFuture} that forwards listener registration to a delegate future.
 */
public abstract class ForwardingListenableFuture<V>
    extends DelegatingFuture<V> implements ListenableFuture<V> {

  public abstract ListenableFuture<? extends V> delegate5();

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate5().addListener(listener, executor);
  }

  public abstract static class SimpleForwardingFuture<V>
      extends ForwardingListenableFuture<V> {
    public final ListenableFuture<V> delegateFuture;

    public SimpleForwardingFuture(ListenableFuture<V> delegate) {
      this.delegateFuture = Preconditions3.checkNotNull(delegate);
    }

    @Override
    public Object delegate() {
      return delegate5();
    }

    @Override
    public Future futureDelegate() {
      return delegate5();
    }

    @Override
    public final ListenableFuture<V> delegate5() {
      return delegateFuture;
    }
  }
}
