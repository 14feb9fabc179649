// Stand-in for the native engine library behind pl.galnovex.common.jni.Automapa (a Robolectric
// shadow of its natives). No map, no routing, no rendering: the platform libraries link, a map
// load succeeds with no data, and the getters that callers dereference answer plain objects
// (no fix, no satellites, no navigation). Every other native keeps Robolectric's default value.
package pl.galnovex.enginestub;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
public class ShadowAutomapa {

    private static final String JNI = "pl.galnovex.common.jni.";

    private static volatile boolean mapLoaded;

    @Resetter
    public static void reset() {
        mapLoaded = false;
    }

    /** The platform-specific libraries are part of this stand-in: linking succeeds. */
    @Implementation
    protected static boolean linkWithPlatformSpecificLibs(int aPlatformId, String aAppPath, int aAppVersion) {
        return true;
    }

    @Implementation
    protected static Object native_loadMap(@ClassName("pl.galnovex.common.map.conf.LoadMapConfiguration") Object configuration, long systemTime) {
        mapLoaded = true;
        return EngineObjects.constant(JNI + "LoadError", "NO_ERROR");
    }

    @Implementation
    protected static boolean native_isMapLoaded() {
        return mapLoaded;
    }

    /** No satellites seen; "?" is the engine's code for no GPS data. */
    @Implementation
    protected static Object getSatellites() {
        return EngineObjects.make(JNI + "Satellites", 0, 0, 0, 0, "?");
    }

    @Implementation
    protected static Object getCurrentNavigationInfo() {
        return EngineObjects.make(JNI + "NavigationInfo");
    }

    /** No road data: the point lies on no road segment (both getters below). */
    @Implementation
    protected static Object native_getSegmentRoadPointInfoForLocation(boolean show) {
        return EngineObjects.make(JNI + "SegmentRoadPointInfo");
    }

    @Implementation
    protected static Object native_getSegmentRoadPointInfoAtNavigationPoint() {
        return EngineObjects.make(JNI + "SegmentRoadPointInfo");
    }

    @Implementation
    protected static Object afterOnGpsChange(boolean dropToZero, boolean isFix) {
        return EngineObjects.make(JNI + "NavigationInfo");
    }

    @Implementation
    protected static Object getDriveScaleIndex() {
        return EngineObjects.make(JNI + "ScaleSwitchButtonState", 0);
    }

    @Implementation
    protected static Object rotateDriveScaleIndex(boolean rotateUp) {
        return EngineObjects.make(JNI + "ScaleSwitchButtonState", 0);
    }

    /** An empty map is drawn as opaque white. */
    @Implementation
    protected static Object native_getBackgroundColor() {
        return EngineObjects.make(JNI + "AmColor", 255, 255, 255, 255);
    }

    @Implementation
    protected static Object getRoadTypeDeny() {
        return EngineObjects.make(JNI + "RoadTypeDeny", false, false);
    }

    /** No online map data loading (0 permille). */
    @Implementation
    protected static Object getOnlineStatus() {
        return EngineObjects.make(JNI + "online.OnlineStatus", 0);
    }
}
