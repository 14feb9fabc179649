/*
 * Static helpers for composing ListenableFutures: transforming results, forwarding outcomes into
 * Mej.gGv completers, attaching success and failure callbacks, building already-finished futures
 * and collecting lists of futures. transform wraps a plain Transformation for transformAsync.
 * transformInto, setFromFuture and nonCancellationPropagating all funnel into transformWithCancel,
 * which registers a CallbackRunnable on the source through addCallback. CallbackRunnable reads the
 * finished value with getDone, which requires a done future and ignores interrupts while reading.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class Futures {
  /**
   * Returns its input unchanged; setFromFuture and nonCancellationPropagating reuse it through
   * unchecked casts.
   */
  public static final Transformation<?, ?> identity = new Transformation<
    Object,
    Object
  >() {
    @Override public Object apply(Object input) {
      return input;
    }
  };

  public static <I, O> void transformInto(
    ListenableFuture<I> input,
    Transformation<? super I, ? extends O> transform,
    Mej.gGv<O> completer,
    Executor exec
  ) {
    transformWithCancel(true, input, transform, completer, exec);
  }

  /**
   * Applies the transformation to the result of the source future and delivers the outcome to the completer.
   * When propagateCancel is set, cancelling the completer cancels the source future.
   */
  public static <I, O> void transformWithCancel(
    final boolean propagateCancel,
    final ListenableFuture<I> source,
    final Transformation<? super I, ? extends O> transformation,
    final Mej.gGv<O> completer,
    Executor transformExecutor
  ) {
    Checks.checkNotNull(source);
    Checks.checkNotNull(transformation);
    Checks.checkNotNull(completer);
    Checks.checkNotNull(transformExecutor);

    // An exception thrown by the transformation goes to completer.cOc, the same path as a failure
    // of the source.
    addCallback(
      source,
      new ResultCallback7<I>() {
        @Override public void onSuccess(I result) {
          try {
            completer.jnn(transformation.apply(result));
          } catch (Throwable t) {
            completer.cOc(t);
          }
        }

        @Override public void onFailure(Throwable t) {
          completer.cOc(t);
        }
      },
      transformExecutor
    );

    // transformInto and setFromFuture pass true; nonCancellationPropagating passes false, so no
    // runnable cancelling source is registered for it.
    if (propagateCancel) {
      // propagate cancellation from the owner to the worker
      completer.gGv(
        new Runnable() {
          @Override public void run() {
            source.cancel(true);
          }
        },
        ExecutorUtils.directExecutor()
      );
    }
  }

  @SuppressWarnings("unchecked")
  public static <I, O> ListenableFuture<O> transform(
    ListenableFuture<I> input,
    final Transformation<? super I, ? extends O> transformation,
    Executor executor
  ) {
    Checks.checkNotNull(transformation);
    // The synchronous result is wrapped with immediateFuture, so a null result becomes
    // ImmediateFutures.nullFuture().
    return transformAsync(
      input,
      new AsyncTransform<I, O>() {
        @Override public ListenableFuture<O> apply(I input) {
          O d = transformation.apply(input);
          return immediateFuture(d);
        }
      },
      executor
    );
  }

  @SuppressWarnings("unchecked")
  public static <I, O> ListenableFuture<O> transformAsync(
    ListenableFuture<I> input,
    AsyncTransform<? super I, ? extends O> function,
    Executor executor
  ) {
    // The output future is itself the listener, run on executor once input completes.
    AsyncTransformFuture<I, O> output = new AsyncTransformFuture<>(function, input);
    input.addListener(output, executor);
    return output;
  }

  @SuppressWarnings("unchecked")
  public static <V> ListenableFuture<V> nonCancellationPropagating(
    final ListenableFuture<V> source
  ) {
    Checks.checkNotNull(source);
    // A finished source is returned unchanged; only a pending one is wrapped.
    if (source.isDone()) {
      return source;
    } else {
      ListenableFuture<V> nonCancellationPropagatingFuture = Mej.gGv(
        completer -> {
          transformWithCancel(
            false,
            source,
            (Transformation<V, V>) identity,
            completer,
            ExecutorUtils.directExecutor()
          );
          return "nonCancellationPropagating[" + source + "]";
        }
      );
      return nonCancellationPropagatingFuture;
    }
  }

  public static <V> V getDone(Future<V> future) throws ExecutionException {
    // Because the future must already be done, the get inside getUninterruptibly does not wait.
    Checks.checkState(future.isDone(), "Future was expected to be done, " + future);
    return getUninterruptibly(future);
  }

  public static <V> void addCallback(
    ListenableFuture<V> future,
    ResultCallback7<? super V> callback,
    Executor executor
  ) {
    Checks.checkNotNull(callback);
    Runnable callbackListener = new CallbackRunnable<V>(future, callback);
    future.addListener(callbackListener, executor);
  }

  @SuppressWarnings("unchecked")
  public static <V> void setFromFuture(
    ListenableFuture<V> source,
    Mej.gGv<V> dst
  ) {
    transformInto(
      source,
      (Transformation<V, V>) identity,
      dst,
      ExecutorUtils.directExecutor()
    );
  }

  public static <V> V getUninterruptibly(Future<V> future)
    throws ExecutionException {
    boolean interrupted = false;
    try {
      // Each InterruptedException is remembered and get is retried, so an interrupt never ends the
      // wait early.
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      // restore the interrupt flag swallowed while waiting
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public static <V> ListenableFuture<List<V>> allAsList(
    Collection<? extends ListenableFuture<? extends V>> futures
  ) {
    // The caller's collection is copied into a new ArrayList; allAsList and successfulAsList
    // differ only in the boolean passed to FTs.
    return new FTs<>(
      new ArrayList<ListenableFuture<? extends V>>(futures),
      true,
      ExecutorUtils.directExecutor()
    );
  }

  public static <V> ScheduledFuture<V> immediateFailedScheduledFuture(
    Throwable throwable
  ) {
    return new ImmediateFutures.ImmediateFailedScheduledFuture<>(throwable);
  }

  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    return new ImmediateFutures.ImmediateFailedFuture<>(throwable);
  }

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    // A null value gets ImmediateFutures.nullFuture() rather than an ImmediateSuccessfulFuture.
    if (value == null) {
      @SuppressWarnings("unchecked")
      ListenableFuture<V> typedNull = ImmediateFutures.nullFuture();
      return typedNull;
    }
    return new ImmediateFutures.ImmediateSuccessfulFuture<V>(value);
  }

  public static <V> ListenableFuture<List<V>> successfulAsList(
    Collection<? extends ListenableFuture<? extends V>> futures
  ) {
    return new FTs<>(
      new ArrayList<ListenableFuture<? extends V>>(futures),
      false,
      ExecutorUtils.directExecutor()
    );
  }

  public static final class CallbackRunnable<V> implements Runnable {
    public final Future<V> future;
    public final ResultCallback7<? super V> listener;

    public CallbackRunnable(Future<V> future, ResultCallback7<? super V> callback) {
      this.future = future;
      this.listener = callback;
    }

    /**
     * Failures reach onFailure unwrapped: an ExecutionException is replaced by its cause when it
     * has one. Other runtime exceptions or errors from getDone, such as a CancellationException
     * from a cancelled future, are passed on directly.
     */
    @Override public void run() {
      V value;
      try {
        value = getDone(future);
      } catch (ExecutionException e) {
        Throwable cause = e.getCause();
        if (cause == null) {
          listener.onFailure(e);
        } else {
          listener.onFailure(cause);
        }
        return;
      } catch (RuntimeException | Error e) {
        listener.onFailure(e);
        return;
      }
      // onSuccess runs outside the try, so an exception it throws is not turned into an onFailure
      // call.
      listener.onSuccess(value);
    }

    @Override public String toString() {
      return CallbackRunnable.class.getSimpleName() + "," + listener;
    }
  }
}
