package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaToggleTask extends AbstractNativeTask {
    public boolean enabled;

    public AutoMapaToggleTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public NativeTaskExecutor.ExecutorType getExecutorType() {
        // Requests the EXCLUSIVE executor type for this toggle.
        return NativeTaskExecutor.ExecutorType.EXCLUSIVE;
    }


    @Override
    public void runInNativeThread() {
        // Passes the stored flag, and always false as the second argument.
        GpsStateAwareApplication.getAutoMapa().setEnabled(enabled, false);
    }
}
