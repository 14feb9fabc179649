/*
 * A lifecycle observer that ties a back handler to its owner's lifecycle. Depending on
 * ToggleFlags, on start it enables or registers the handler and on stop it disables or removes it.
 * On destroy it removes the handler and stops observing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OnBackPressedObserver implements LifecycleEventObserver, AutoCloseable {

    public final BackPressedCallback.NavigationEventHandler handler;

    public final BackCallbackDispatcher dispatcher;

    public final Lifecycle lifecycle;

    public OnBackPressedObserver(BackPressedCallback.NavigationEventHandler handler, BackCallbackDispatcher dispatcher, Lifecycle lifecycle) {
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }

    @Override
    public void close() {
        // Only detaches this observer and leaves the handler as it is.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (ToggleFlags.onBackPressedImprovementEnabled) {
            if (event == Lifecycle.Event.ON_START) {
                this.handler.setEnabled(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
                this.handler.setEnabled(false);
            }
        } else if (event == Lifecycle.Event.ON_START) {
            DispatcherHelper.addCallback$default(this.dispatcher.getDispatcherHelper(), this.handler, 0, 2, null);
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.handler.remove();
        }
        // This runs after the flag branch in both modes, so destruction cleans up either way.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.remove();
            this.lifecycle.removeObserver(this);
        }
    }
}
