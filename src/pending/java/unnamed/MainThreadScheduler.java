/*
 * Runs scheduled work on a Handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements TaskScheduler {
    public final Handler handler = HandlerFactory2.createHandler(Looper.getMainLooper());

    @Override
    public void post(final Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void postDelayed(final long delay, final Runnable runnable) {
        // The runnable runs on the main thread after delay milliseconds; the argument order is
        // swapped relative to Handler.postDelayed.
        this.handler.postDelayed(runnable, delay);
    }
}
