/*
 * Passes each upstream signal straight to the downstream observer through a per-subscription
 * WrapperObserver, which also serves as the downstream's Disposable and forwards isDisposed and
 * dispose to the stored upstream.
 */
package unnamed;

public final class ObservableWrapper<T> extends AbstractObservable<T, T> {
   public ObservableWrapper(ObservableSource<T> upstream) {
      super(upstream);
   }

   @Override
   public void subscribeActual(Observer2<? super T> observer) {
      this.upstream.subscribe(new ObservableWrapper.WrapperObserver<>(observer));
   }

   public static final class WrapperObserver<T> implements Observer2<T>, Disposable {
      public final Observer2<? super T> downstream;
      public Disposable upstream;

      public WrapperObserver(Observer2<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // Only when setIfEmpty accepts the disposable is it stored and the downstream subscribed
         // with this wrapper.
         if (DisposableHelper.setIfEmpty(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onNext(T value) {
         this.downstream.onNext(value);
      }

      @Override
      public void onError(Throwable throwable) {
         this.downstream.onError(throwable);
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public boolean isDisposed() {
         // Relies on onSubscribe having stored the upstream disposable first, since it reads that
         // field directly.
         return this.upstream.isDisposed();
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }
   }
}
