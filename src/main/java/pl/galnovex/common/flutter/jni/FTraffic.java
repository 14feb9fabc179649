package pl.galnovex.common.flutter.jni;

import java.util.HashMap;

public final class FTraffic {
    /** The live traffic status, as the engine reports it, for the Flutter traffic page. */
    public static native HashMap<String, Object> getTrafficStatus();
}
