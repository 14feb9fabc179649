/*
 * Queues a native task that, when run on the native thread, passes its stored flag to the native
 * startAsGpsPendingEnabled function.
 */
package pl.galnovex.common.map.task.route;

import unnamed.AbstractNativeTask;

public class StartAsGpsPending extends AbstractNativeTask {
    public final boolean isEnabled;

    public StartAsGpsPending(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public void runInNativeThread() {
        startAsGpsPendingEnabled(isEnabled);
    }

    private native static void startAsGpsPendingEnabled(boolean isEnabled);
}
