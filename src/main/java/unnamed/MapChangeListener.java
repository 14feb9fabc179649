package unnamed;

import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;

/**
 * Hears the navigation point and navigation info read from the engine, on the native thread.
 */
public interface MapChangeListener {

    void onNavigationPointChanged(NavigationPoint navigationPoint);

    void onNavigationInfoChanged(NavigationInfo navigationInfo);
}
