/*
 * Runnable that does no work of its own: it only queues a DeferredSettingTaskCWorker on the event
 * bus, so the location service restart runs on the native thread instead of the caller's.
 */
package pl.galnovex.common.util;

import android.app.Activity;

import unnamed.EventBus2;

public class DeferredSettingTaskC implements Runnable {
    public final DebugProperties properties;
    public final Activity activity;
    
    public DeferredSettingTaskC(DebugProperties properties, Activity activity) {
        this.properties = properties;
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus2.getInstance().submit(new DeferredSettingTaskCWorker(DeferredSettingTaskC.this));
    }
}
