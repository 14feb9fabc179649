/*
 * Single that subscribes to its source on the current thread and passes the result or error to the
 * downstream observer through the scheduler. The inner observer is itself the AtomicReference
 * holding the current disposable. On a result it stores the value or error and swaps that
 * reference for the scheduled task, so dispose cancels whichever of the two is current.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {
   public final Subscribable<T> source;
   public final Scheduler scheduler;

   @Override
   public void subscribeActual(SingleObserverCallback<? super T> observer) {
      this.source.subscribe(new SubscribeOnObserver<>(observer, this.scheduler));
   }

   public SingleSubscribeOn(Subscribable<T> source, Scheduler scheduler) {
      this.source = source;
      this.scheduler = scheduler;
   }

   public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable2> implements SingleObserverCallback<T>, Disposable2, Runnable {
      public T value;
      public Throwable error;
      public final SingleObserverCallback<? super T> downstream;
      public final Scheduler scheduler;

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public void onSubscribe(Disposable2 disposable) {
         // Forwards onSubscribe only if the reference was empty. A second upstream disposable is
         // rejected by DisposableHelper.set.
         if (DisposableHelper.set(this, disposable)) {
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed(get());
      }

      @Override
      public void onSuccess(T value) {
         this.value = value;
         // The value is stored before scheduling, so run finds it on the scheduler's thread.
         DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
      }

      @Override
      public void onError(Throwable error) {
         this.error = error;
         DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
      }

      @Override
      public void run() {
         // A non-null error takes precedence; otherwise the stored value, which may be null, is
         // delivered.
         Throwable e = this.error;
         if (e != null) {
            this.downstream.onError(e);
         } else {
            this.downstream.onSuccess(this.value);
         }

      }

      public SubscribeOnObserver(SingleObserverCallback<? super T> downstream, Scheduler scheduler) {
         this.downstream = downstream;
         this.scheduler = scheduler;
      }
   }
}
