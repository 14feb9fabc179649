/*
 * Process-wide holder for the current tracking command that can ask it, on the main thread, to
 * check for an untrusted device. scheduleCheck posts a message to a main-looper Handler; when that
 * message runs, the check is made only if the held state is a MapStartupController and markPending
 * has not been called since the last setNavigationState or clearPending. The state changes and the
 * check lock the same instance, so they never interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pl.galnovex.common.util.PrefKeys;

public class NavigationStateHolder {
    public static final String TAG = PrefKeys.classTag(NavigationStateHolder.class);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile NavigationStateHolder instance;
    public Handler handler;
    public volatile AbstractTrackingCommand navigationState;
    public volatile boolean pending;

    public NavigationStateHolder() {
        this.pending = false;
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Other message codes return false, so the Handler falls back to its own
                // handleMessage.
                if (message.what != 1) {
                    return false;
                }
                synchronized (NavigationStateHolder.this) {
                    if ((NavigationStateHolder.this.navigationState instanceof MapStartupController) && !NavigationStateHolder.this.pending) {
                        ((MapStartupController) NavigationStateHolder.this.navigationState).checkUntrustedDevice();
                    }
                }
                return true;
            }
        });
    }

    public static NavigationStateHolder getInstance() {
        if (instance == null) {
            synchronized (NavigationStateHolder.class) {
                if (instance == null) {
                    instance = new NavigationStateHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Messages that are already posted still run against the previous instance.
     */
    public static void reset() {
        synchronized (NavigationStateHolder.class) {
            instance = null;
        }
    }

    public synchronized void clearPending() {
        this.pending = false;
    }

    public synchronized void markPending() {
        this.pending = true;
    }

    public synchronized void scheduleCheck() {
        this.handler.sendEmptyMessage(1);
    }

    public synchronized void setNavigationState(AbstractTrackingCommand abstractTrackingCommand) {
        this.navigationState = abstractTrackingCommand;
        this.pending = false;
    }
}
