package unnamed;

import android.content.res.Configuration;
import android.os.Build;

/**
 * Reads whether the system dark theme is on (the night bit of the app's current configuration)
 * and reports it to a listener. The system dark theme exists from Android 10 (API 29) on.
 */
public final class ScreenStateMonitor {
    public static final ScreenStateMonitor INSTANCE = new ScreenStateMonitor();

    public interface Listener {
        void onCleared();

        void onValueChanged(boolean darkMode);
    }

    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Reports the current value once. With keep false the listener is cleared right after; with
     * keep true it stays for the caller to drop.
     */
    public final void register(boolean keep, Listener listener) {
        int uiMode = AppContext.get().getResources().getConfiguration().uiMode;
        listener.onValueChanged((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        if (!keep) {
            listener.onCleared();
        }
    }
}
