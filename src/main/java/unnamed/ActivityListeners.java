package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Cancels a task listener that was added for an activity once that activity stops, so the
 * listener never runs against a stopped screen.
 */
public final class ActivityListeners {

    public static void register(Activity activity, final CancellableTask<?> listener) {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(LifecycleOwner owner) {
                    listener.cancel();
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }
}
