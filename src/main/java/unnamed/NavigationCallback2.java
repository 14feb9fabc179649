package unnamed;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;

/**
 * Hears the map engine's frames and navigation updates: a frame drawn (with or without new
 * navigation info), the map rotation, the navigation point and info, and the end of rendering.
 */
public interface NavigationCallback2 {

    void onReady(MapData mapData, RenderingListener renderingListener);

    void onProgress(float progress);

    void onFailure(MapData mapData, RenderingListener renderingListener, NavigationInfo info, GpsState gpsState);

    void onPointChanged(NavigationPoint point);

    void onInfoUpdated(NavigationInfo info);

    void onFinished();
}
