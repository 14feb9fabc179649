package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * The user's answer to the engine's instant map upgrade question, handed to the engine on its
 * thread.
 */
public final class InstantUpdatePermissionEvent extends AbstractNativeTask {
    public final boolean granted;
    public final boolean visible;

    public InstantUpdatePermissionEvent(boolean granted, boolean visible) {
        this.granted = granted;
        this.visible = visible;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().acceptInstantMapUpgrade(granted, visible);
    }
}
