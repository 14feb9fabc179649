/*
 * Turns error streams into toasts. Companion.bind makes a binder for an activity and a lifecycle
 * owner, and each addSource call observes one LiveData of events with the owner, returning the
 * binder so that calls chain.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shows a screen's view model errors: each new error message becomes a toast while the owner
 * lives.
 */
public final class ConnectionBinder {
    public static final Companion Companion = new Companion();

    private final Activity activity;
    private final LifecycleOwner owner;

    ConnectionBinder(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public ConnectionBinder addSource(LiveData<Event<String>> errors) {
        // Observing with the owner ties delivery to its lifecycle, so the observer is dropped once
        // the owner is destroyed and no toast follows.
        errors.observe(owner, event -> {
            // A null event, or a null message from consume(), shows nothing.
            final String message = event == null ? null : event.consume();
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
        return this;
    }

    public static final class Companion {
        public ConnectionBinder bind(Activity activity, ViewModel viewModel, LifecycleOwner owner) {
            return new ConnectionBinder(activity, owner);
        }
    }
}
