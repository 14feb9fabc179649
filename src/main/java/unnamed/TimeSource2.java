package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Provides time readings and creates handlers bound to a looper.
 */
public interface TimeSource2 {

  /**
   * Each clock below is read separately. Pair start and end readings from the same method when
   * measuring intervals.
   */
  long elapsedRealtime();

  long uptimeMillis();

  long currentTimeMillis();

  long nanoTime();

  /** Creates a {@link HandlerWrapper} on the given looper with the given callback. */
  HandlerWrapper createHandler(Looper looper, Handler.Callback callback);

  void reset();

  /** The default {@link TimeSource2}. */

  TimeSource2 DEFAULT = new SystemTimeSource();
}
