package unnamed;

import pl.galnovex.common.AppBase;

/**
 * MapStateManager's search state (also the last state on release: MapStateManager ignores every
 * switch away from it). Entering it sets the app's silent mode and turns map tracking off: queued
 * as a temporary tracking-off when animated, else by cancelling the tracking tasks at once.
 */
public class DebugHelper extends AbstractTrackingCommand {
    public boolean silent;
    public boolean animated;

    public DebugHelper(WeakActivityContext callback) {
        super(callback);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void execute() {
    }

    @Override
    public void cancel() {
        AppBase.enableSilentMode(silent);
        if (animated) {
            pauseTracking();
        } else {
            stopTracking();
        }
    }
}
