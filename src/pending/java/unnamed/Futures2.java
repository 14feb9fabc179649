/*
 * Static helpers for composing ListenableFutures: factories for already-completed futures,
 * wrappers that transform or catch results, combiners over lists of futures, callback registration
 * and task submission. Most methods delegate to TransformFuture, CatchingFuture, TaskFuture or
 * DelegatingTask. The nested types hold the glue. CallbackListener turns a finished future into
 * exactly one onSuccess or onFailure call. DelegatingFuture mirrors another future only once that
 * one completes. FutureCombiner holds the futures and the all-must-succeed flag until a callable
 * is supplied.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures2 extends AbstractPlaceholder {
    /**
     * Registered as a future listener, so run is expected only after completion; getDone's state
     * check relies on that.
     */
    public static final class CallbackListener<V> implements Runnable {
        public final ResultCallback8<? super V> callback;
        public final Future<V> future;

        public CallbackListener(Future<V> future, ResultCallback8<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V result;
            // Fast path: a future that exposes its failure directly reports it without reading the
            // result; a null failure falls through to getDone.
            if (this.future instanceof FastPathFailure) {
                Throwable failure = FastPathFailures.tryGetFailure((FastPathFailure) this.future);
                if (failure != null) {
                    this.callback.onFailure(failure);
                    return;
                }
            }
            try {
                result = getDone(this.future);
            } catch (ExecutionException exception) {
                this.callback.onFailure(exception.getCause());
                return;
            } catch (Throwable exception) {
                this.callback.onFailure(exception);
                return;
            }
            // onSuccess runs outside the try, so an exception it throws is not turned into an
            // onFailure call.
            this.callback.onSuccess(result);
        }

        @Override
        public String toString() {
            return ObjectHelper.toStringHelper(this).addValue(this.callback).toString();
        }
    }

    /**
     * Until run copies the delegate's outcome through setFuture, this wrapper's state is separate
     * from the delegate's.
     */
    public static final class DelegatingFuture<V> extends BaseFuture.Trusted<V> implements Runnable {
        public ListenableFuture<V> delegate;

        public DelegatingFuture(ListenableFuture<V> listenableFuture) {
            this.delegate = listenableFuture;
        }

        @Override
        public void afterDone() {
            // Dropping the reference lets pendingToString and run see that this wrapper has
            // already finished.
            this.delegate = null;
        }

        @Override
        public String pendingToString() {
            ListenableFuture<V> listenableFuture = this.delegate;
            if (listenableFuture != null) {
                return "delegate=[" + listenableFuture + "]";
            }
            return null;
        }

        @Override
        public void run() {
            ListenableFuture<V> listenableFuture = this.delegate;
            // Null once afterDone has cleared it, in which case nothing is copied.
            if (listenableFuture != null) {
                setFuture(listenableFuture);
            }
        }
    }

    /**
     * Nothing runs until callAsync or submitAsync builds a TaskFuture from the stored futures and
     * flag.
     */
    public static final class FutureCombiner<V> {
        public final boolean allMustSucceed;
        public final com.google.common.collect.ImmutableList<ListenableFuture<? extends V>> futures;

        public FutureCombiner(boolean allMustSucceed, com.google.common.collect.ImmutableList<ListenableFuture<? extends V>> futures) {
            this.allMustSucceed = allMustSucceed;
            this.futures = futures;
        }

        /**
         * The third argument is ignored; allAsList and partialAsList pass null for it.
         */
        public FutureCombiner(boolean z, com.google.common.collect.ImmutableList list, FutureResult hsp) {
            this(z, list);
        }

        public <C> ListenableFuture<C> callAsync(Callable<C> callable, Executor executor) {
            return new TaskFuture<>(this.futures, this.allMustSucceed, executor, callable);
        }

        public <C> ListenableFuture<C> submitAsync(AsyncCall<C> asyncCall, Executor executor) {
            return new TaskFuture<>(this.futures, this.allMustSucceed, executor, asyncCall);
        }
    }

    public static <V> ListenableFuture<V> immediateCancelledFuture() {
        // Reuses the shared cancelled instance when it exists, otherwise allocates a new one.
        CompletedFuture.Cancelled cachedFuture = CompletedFuture.Cancelled.INSTANCE;
        if (cachedFuture != null) {
            return cachedFuture;
        }
        return new CompletedFuture.Cancelled<>();
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> future, Function2<? super I, ? extends O> function, Executor executor) {
        return TransformFuture.create(future, function, executor);
    }

    public static ListenableFuture<Void> nullFuture() {
        return (ListenableFuture<Void>) CompletedFuture.NULL;
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> future, AsyncFunction<? super I, ? extends O> asyncFunction, Executor executor) {
        return TransformFuture.createAsync(future, asyncFunction, executor);
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        // Every null value shares CompletedFuture.NULL, the same object nullFuture returns, so no
        // allocation happens.
        if (value == null) {
            return (ListenableFuture<V>) CompletedFuture.NULL;
        }
        return new CompletedFuture<>(value);
    }

    public static <V, X extends Throwable> ListenableFuture<V> catchingAsync(ListenableFuture<? extends V> future, Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return CatchingFuture.createAsync(future, exceptionType, fallback, executor);
    }

    public static <V> FutureCombiner<V> allAsList(Iterable<? extends ListenableFuture<? extends V>> iterable) {
        // ImmutableList.copyOf snapshots the iterable and rejects null elements, so later changes
        // to it don't reach the combiner.
        return new FutureCombiner<>(true, com.google.common.collect.ImmutableList.copyOf(iterable), null);
    }

    public static <V> FutureCombiner<V> partialAsList(Iterable<? extends ListenableFuture<? extends V>> iterable) {
        // Same as allAsList except that TaskFuture receives allMustSucceed as false.
        return new FutureCombiner<>(false, com.google.common.collect.ImmutableList.copyOf(iterable), null);
    }

    public static <V> void addCallback(ListenableFuture<V> future, ResultCallback8<? super V> callback, Executor executor) {
        // Checked up front so a null callback fails at registration rather than later inside run.
        Preconditions3.requireNonNull(callback);
        future.addListener(new CallbackListener<>(future, callback), executor);
    }

    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        // A completed future can no longer be cancelled, so it is returned without a wrapper.
        if (future.isDone()) {
            return future;
        }
        DelegatingFuture delegatingFuture = new DelegatingFuture(future);
        // The wrapper itself is the listener; its run is what copies the finished delegate into
        // it.
        future.addListener(delegatingFuture, DirectExecutors.directExecutor());
        return delegatingFuture;
    }

    public static <V, X extends Throwable> ListenableFuture<V> catching(ListenableFuture<? extends V> future, Class<X> exceptionType, Function2<? super X, ? extends V> fallback, Executor executor) {
        return CatchingFuture.create(future, exceptionType, fallback, executor);
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Only for completed futures; the state check guards that precondition before the result
        // is read.
        Preconditions3.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureUtils.getUninterruptibly(future);
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        // Rejecting null here prevents a failed future with no cause.
        Preconditions3.requireNonNull(throwable);
        return new CompletedFuture.Failed<>(throwable);
    }

    public static <O> ListenableFuture<O> submitCallable(Callable<O> callable, Executor executor) {
        // The task is both the Runnable handed to the executor and the returned future, so the
        // future completes when that run does.
        DelegatingTask task = DelegatingTask.create(callable);
        executor.execute(task);
        return task;
    }

    public static <O> ListenableFuture<O> submitTask(AsyncCall<O> asyncCall, Executor executor) {
        // Same pattern as submitCallable, built from an AsyncCall instead.
        DelegatingTask task = DelegatingTask.createAsync(asyncCall);
        executor.execute(task);
        return task;
    }
}
