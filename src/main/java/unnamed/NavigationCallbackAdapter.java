/*
 * Each of the six methods reads the weak reference once into a local, checks it for null, then
 * forwards the same arguments. Holding the delegate in that local keeps it reachable for the whole
 * call, so it can't be cleared between the check and the use.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;

/**
 * Hands the engine's frame and navigation callbacks on to a delegate (the map activity) held
 * weakly, so the callback keeps no finished screen alive; after the delegate is gone, calls do
 * nothing.
 */
public final class NavigationCallbackAdapter implements NavigationCallback2 {
    /**
     * The garbage collector clears this once nothing else references the delegate; the adapter
     * itself never clears or replaces it.
     */
    public final WeakReference<NavigationCallback2> delegateRef;

    /**
     * The caller must keep its own strong reference to the delegate, or forwarding can stop at any
     * garbage collection.
     */
    public NavigationCallbackAdapter(NavigationCallback2 delegate) {
        this.delegateRef = new WeakReference<>(delegate);
    }

    @Override
    public void onReady(MapData mapData, RenderingListener renderingListener) {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onReady(mapData, renderingListener);
        }
    }

    @Override
    public void onProgress(float progress) {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }

    @Override
    public void onFailure(MapData mapData, RenderingListener renderingListener, NavigationInfo info, GpsState gpsState) {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onFailure(mapData, renderingListener, info, gpsState);
        }
    }

    @Override
    public void onPointChanged(NavigationPoint point) {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onPointChanged(point);
        }
    }

    @Override
    public void onInfoUpdated(NavigationInfo info) {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onInfoUpdated(info);
        }
    }

    /**
     * Like every other call, onFinished is silently dropped once the delegate is gone, so the
     * delegate may not receive it.
     */
    @Override
    public void onFinished() {
        NavigationCallback2 delegate = delegateRef.get();
        if (delegate != null) {
            delegate.onFinished();
        }
    }
}
