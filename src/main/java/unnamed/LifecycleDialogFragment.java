/*
 * Each fragment callback first runs the platform method and then sends the matching event to a
 * LifecycleRegistry. Observers of getLifecycle therefore follow the fragment through create,
 * start, resume, pause, stop and destroy.
 */
package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleOwner;

/**
 * A dialog fragment that implements LifecycleOwner.
 */
public class LifecycleDialogFragment extends DialogFragment implements LifecycleOwner {
    /**
     * Created with the fragment as owner when the object is built, so getLifecycle works before
     * onCreate; the registry stays in its initialized state until ON_CREATE arrives.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override // unnamed.LifecycleOwner
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // As in every callback here, the event is sent after super, so observers learn of
        // destruction only once the platform work has run.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override // android.app.Fragment
    public void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override // android.app.Fragment
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override // android.app.Fragment
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
