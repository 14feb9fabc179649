/*
 * Holds one shared Handler for the main looper, built on the first request and reused by later
 * callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {

    public static volatile Handler mainHandler;

    // Lazily creates the main-thread handler using double-checked locking.
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        } else {
            synchronized (MainHandlerHolder.class) {
                // Checked again under the lock because another thread may have set it between the
                // first read and entering the block.
                if (mainHandler == null) {
                    mainHandler = HandlerFactory2.createHandler(Looper.getMainLooper());
                }
                return mainHandler;
            }
        }
    }
}
