package unnamed;

import androidx.lifecycle.volatile_;
import androidx.lifecycle.yQi;

public final class OnBackPressedObserver implements yQi, AutoCloseable {

    public final BackPressedCallback.NavigationEventHandler handler;

    public final BackCallbackDispatcher dispatcher;

    public final volatile_ lifecycle;

    public OnBackPressedObserver(BackPressedCallback.NavigationEventHandler handler, BackCallbackDispatcher dispatcher, volatile_ lifecycle) {
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }

    @Override
    public void close() {
        this.lifecycle.extends__3(this);
    }

    @Override
    public void instanceof__3(LifecycleOwner source, volatile_.gGv event) {
        // With the flag on, the handler stays registered and only its enabled state follows start
        // and stop.
        if (ToggleFlags.onBackPressedImprovementEnabled) {
            if (event == volatile_.gGv.ON_START) {
                this.handler.setEnabled(true);
            } else if (event == volatile_.gGv.ON_STOP) {
                this.handler.setEnabled(false);
            }
        } else if (event == volatile_.gGv.ON_START) {
            // With the flag off, the handler is added on each start and removed on each stop.
            DispatcherHelper.addCallback$default(this.dispatcher.getDispatcherHelper(), this.handler, 0, 2, null);
        } else if (event == volatile_.gGv.ON_STOP) {
            this.handler.remove();
        }
        // In both modes, destroy removes the handler and detaches this observer.
        if (event == volatile_.gGv.ON_DESTROY) {
            this.handler.remove();
            this.lifecycle.extends__3(this);
        }
    }
}
