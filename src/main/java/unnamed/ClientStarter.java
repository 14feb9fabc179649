package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Starts the radio client when the app comes to the foreground and stops it when the app leaves
 * it; observe the process lifecycle with it.
 */
public class ClientStarter implements DefaultLifecycleObserver {
    private final Context context;
    private Runnable onStart;
    private Runnable onStop;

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

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (onStart != null) {
            onStart.run();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (onStop != null) {
            onStop.run();
        }
    }
}
