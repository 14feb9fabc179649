package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Reads whether the engine holds detour blocks; isEnabled tells it once the task has ended.
 */
public class StateTask extends AbstractNativeTask {

    private boolean enabled;

    @Override
    public void runInNativeThread() {
        enabled = GpsStateAwareApplication.getAutoMapa().detourBlocksExist();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
