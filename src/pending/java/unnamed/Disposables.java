package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory methods for {@link Disposable2} instances.
 */
public final class Disposables {

  public static Disposable2 emptyDisposable() {
    // The same shared instance is returned on every call.
    return EmptyDisposable.INSTANCE;
  }

  /**
   * Create a Disposable wrapping a no-op Runnable.
   *
   * @return the Disposable referencing the no-op Runnable
   */
  public static Disposable2 emptyRunnableDisposable() {
    return fromRunnable(Functions.EMPTY_RUNNABLE);
  }

  /**
   * Create a Disposable wrapping a Runnable.
   *
   * @param run the runnable to wrap
   * @return the Disposable referencing the given Runnable
   */
  public static Disposable2 fromRunnable(Runnable run) {
    // A null run fails here, before any Disposable is created.
    Intrinsics.checkNotNull(run, "run is null");
    return new RunnableDisposable(run);
  }
}
