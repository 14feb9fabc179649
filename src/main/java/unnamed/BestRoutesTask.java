package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoutesInfo;

/**
 * Asks the engine for its best routes of the given type on the map executor and hands them to the
 * callback on the main thread. Submitted through BestRoutesRequester.
 */
public class BestRoutesTask extends AbstractNativeTask {

    /** Weak, so a queued task does not keep a closed dialog alive; then nobody is told. */
    public final WeakReference<BestRoutesCallback> callbackRef;
    public final int type;

    public BestRoutesTask(BestRoutesCallback callback, int type) {
        this.callbackRef = new WeakReference<>(callback);
        this.type = type;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.MAP;
    }

    @Override
    public void runInNativeThread() {
        final BestRoutesInfo bestRoutesInfo = RecentLocations.getBestRoutesInfo(type);

        GpsStateAwareApplication.mainloopHandler.post(() -> notifyCallback(bestRoutesInfo));
    }

    public final void notifyCallback(BestRoutesInfo bestRoutesInfo) {
        final BestRoutesCallback callback = callbackRef.get();

        if (callback != null) {
            callback.onBestRoutesLoaded(bestRoutesInfo, type);
            callback.hideProgress(type);
        }
    }
}
