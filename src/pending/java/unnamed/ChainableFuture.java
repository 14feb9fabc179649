/*
 * Provides a future with chaining methods on the object itself: wrap turns any ListenableFuture
 * into a ChainableFuture, and transform, catching and transformAsync forward to Futures2 and cast
 * the returned future back. ChainableFutureBase only re-declares the standard future methods as
 * final, each delegating straight to the superclass.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A variant of Future that has all the useful combining methods instead of Futures helper class.
 */
public abstract class ChainableFuture<V> extends BaseValueHolder<V>{

	public static <V> ChainableFuture<V> wrap(ListenableFuture<V> future){
		// A future that is already chainable is returned as the same instance, so wrapping twice
		// never adds a second layer.
		if(future instanceof ChainableFuture){
			return (ChainableFuture<V>) future;
		}
		return new WrappedFuture<>(future);
	}

	/**
	 * Takes an AsyncFunction and delegates to Futures2.transformAsync; the raw cast back to
	 * ChainableFuture throws ClassCastException if Futures2 returns some other kind of future.
	 */
	public final <T> ChainableFuture<T> transform(AsyncFunction<? super V, T> f, Executor executor){
		return (ChainableFuture) Futures2.transformAsync(this, f, executor);
	}

	public final <X extends Throwable> ChainableFuture<V> catching(final Class<X> exceptionType,
																   final Function2<? super X, ? extends V> fallback, final Executor executor){
		return (ChainableFuture) Futures2.catching(this, exceptionType, fallback, executor);
	}

	/**
	 * Despite its name, this takes a plain Function2 and delegates to Futures2.transform, with the
	 * same cast back as transform.
	 */
	public final <T> ChainableFuture<T> transformAsync(final Function2<? super V, T> function, Executor executor){
		return (ChainableFuture) Futures2.transform(this, function, executor);
	}

	/**
	 * this ChainableFuture exists merely to be able to explicitly expose methods final
	 */
	public static abstract class ChainableFutureBase<V> extends ChainableFuture<V> implements AbstractFutureBase.Trusted<V>{
		@Override public final void addListener(Runnable listener, Executor executor){
			super.addListener(listener, executor);
		}
		@Override public final boolean cancel(boolean mayInterruptIfRunning){
			return super.cancel(mayInterruptIfRunning);
		}
		@Override public final V get() throws InterruptedException, ExecutionException{
			return super.get();
		}
		@Override public final boolean isCancelled(){
			return super.isCancelled();
		}
		@Override public final boolean isDone(){
			return super.isDone();
		}
		@Override public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException{
			return super.get(timeout, unit);
		}
	}
}
