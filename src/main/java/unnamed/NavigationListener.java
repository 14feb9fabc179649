/*
 * Receives navigation callbacks: onNavigationInfo brings map data, rendering listener, navigation
 * info and GPS state, onUpdate only the first two.
 */
package unnamed;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;

public interface NavigationListener {
    void onNavigationInfo(final MapData assetFileData, final RenderingListener navigationParams, final NavigationInfo navigationInfo, final GpsState gpsState);

    RoutePaints getState();

    void onStart();

    void onStop();

    void onUpdate(final MapData assetFileData, final RenderingListener navigationParams);
}
