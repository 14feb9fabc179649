package unnamed;

import io.reactivex.Observer;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver<T> implements Observer<T>, Disposable2 {

  public final AtomicReference<Disposable2> subscription = new AtomicReference<>();

  /**
   * Returns whether this observer has been disposed.
   *
   * @return true if already disposed
   */
  @Override
  public final boolean isDisposed() {
    // True once the reference holds DisposableHelper.DISPOSED.
    return subscription.get() == DisposableHelper.DISPOSED;
  }

  /**
   * Called once the single upstream Disposable is set via onSubscribe.
   */
  public void onStart() {

  }

  @Override
  public final void onSubscribe(Disposable2 s) {
    // onStart runs only when setOnce reports the upstream was stored. A rejected second
    // subscription does not repeat it.
    if (UpstreamHelper.setOnce(subscription, s, getClass())) {

      onStart();
    }
  }

  @Override
  public final void dispose() {
    DisposableHelper.dispose(subscription);
  }
}
