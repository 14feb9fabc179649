package unnamed;

import android.os.Looper;

/**
 * Guards calls that block while waiting (LoadAndConfigureTask.waitForListener sleeps until the UI
 * thread attaches a listener): they must not run on the main thread.
 */
public final class ThreadGuard {

    public static void check() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }
    }
}
