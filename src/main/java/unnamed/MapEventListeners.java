/*
 * Fans out each NavigationCallback2 event to every registered listener in turn, passing the
 * arguments through unchanged. Dispatch runs on whichever thread invoked the callback.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;

/**
 * The map's frame and navigation callbacks handed on to every listener added (the map screens
 * register a forwarder). Listeners are kept in the order they were added and called on the
 * caller's thread.
 */
public final class MapEventListeners implements NavigationCallback2 {
    /**
     * Iteration works on a snapshot, so a listener added during a dispatch is first called on the
     * next event. The list is public, so callers may also change it directly.
     */
    public final CopyOnWriteArrayList<NavigationCallback2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Adding a listener is not deduplicated: a listener added twice is called twice per event.
     */
    public void addListener(NavigationCallback2 listener) {
        listeners.add(listener);
    }

    @Override
    public void onReady(MapData mapData, RenderingListener renderingListener) {
        // An exception thrown by a listener leaves the loop, so the listeners after it miss that
        // event.
        for (NavigationCallback2 listener : listeners) {
            listener.onReady(mapData, renderingListener);
        }
    }

    @Override
    public void onProgress(float progress) {
        for (NavigationCallback2 listener : listeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onFailure(MapData mapData, RenderingListener renderingListener, NavigationInfo info, GpsState gpsState) {
        for (NavigationCallback2 listener : listeners) {
            listener.onFailure(mapData, renderingListener, info, gpsState);
        }
    }

    @Override
    public void onPointChanged(NavigationPoint point) {
        for (NavigationCallback2 listener : listeners) {
            listener.onPointChanged(point);
        }
    }

    @Override
    public void onInfoUpdated(NavigationInfo info) {
        for (NavigationCallback2 listener : listeners) {
            listener.onInfoUpdated(info);
        }
    }

    @Override
    public void onFinished() {
        for (NavigationCallback2 listener : listeners) {
            listener.onFinished();
        }
    }
}
