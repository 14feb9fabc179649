package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Wall-clock milliseconds since the epoch; jumps when the system clock is changed.
 */
public class SystemTimeSource implements TimeSource2 {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerDispatcher2(new Handler(looper, callback));
    }

    /**
     * Called before a thread blocks (ManualResetEvent). The system clocks run on by themselves, so
     * there is nothing to do.
     */
    @Override
    public void reset() {
    }
}
