/*
 * Calls POISearchInterface.afterOnInit on the native thread, then posts the boolean result to the
 * main loop handler. The result is delivered to the activity only if that activity is still
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.poi.PoiMainActivity;

public class PoiSearchTask extends AbstractNativeTask {

    /**
     * A weak reference, so a pending task does not keep a finished activity in memory. After
     * collection, get returns null and the result is dropped.
     */
    public WeakReference<ScreenCallbacks> activityRef;

    public PoiSearchTask(PoiMainActivity activity){
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void runInNativeThread() {
        final boolean found = POISearchInterface.afterOnInit();

        // found is captured as a final local, so the main-thread callback sees the value from the
        // native call.
        GpsStateAwareApplication.mainloopHandler.post(() -> notifyActivity(found));
    }

    public final void notifyActivity(final boolean found) {
        final ScreenCallbacks callback = activityRef.get();

        if (callback != null) {
            callback.setAfterInitResult(found);
        }
    }
}
