package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stops the radio client when the app leaves the foreground and starts it again when the app comes
 * back; observe the process lifecycle with it.
 */
public class ClientStarter implements DefaultLifecycleObserver {
    private final Context context;
    private Runnable onStart;
    private Runnable onStop;
    private boolean held;
    private boolean stopped;
    private static volatile boolean externalLaunch;

    /** Set while a screen is in another app it started (a gallery, a camera). */
    public static void setExternalLaunch(boolean launched) {
        externalLaunch = launched;
    }

    public ClientStarter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnStart(Runnable onStart) {
        this.onStart = onStart;
    }

    public void setOnStop(Runnable onStop) {
        this.onStop = onStop;
    }

    /** A stop while a screen is in an app it started keeps the client, and so does the start after it. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (held) {
            held = false;
            return;
        }
        if (onStart != null && stopped) {
            stopped = false;
            onStart.run();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (externalLaunch) {
            held = true;
            return;
        }
        if (onStop != null) {
            stopped = true;
            onStop.run();
        }
    }
}
