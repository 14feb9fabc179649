/*
 * A task with no native work of its own; its only effect is to run the base end handling unless
 * refresh is suppressed.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.ClassTag;

public class RefreshMapTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);

    @Override
    public void onEnd() {

        // While refresh is suppressed, the base end handling is skipped entirely.
        if (GpsStateAwareApplication.getAutoMapa().isRefreshSuppressed()) {
            return;
        }
        super.onEnd();
    }

    @Override
    public void runInNativeThread() {
    }
}
