package pl.galnovex.common.jni;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadInfo;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;

/**
 * Static JNI facade over the native engine's part that serves the navigation API for other apps.
 * The API tasks call it on the native thread.
 */
public class AmAPI {

    public static native void calculateRoad();

    /** The outcome of the last route calculation started by calculateRoad. */
    public static native ResultStatus createCalculateRoadResultStatus();

    public static native ResultStatus deleteRoad();

    public static native ResultStatus deleteRoadPoint(int number, int mode);

    public static native RoadInfo getRoadInfo();

    public static native RoadPoint getRoadPoint(int number, int mode);

    public static native ResultStatus setRoadPoint(RoadPoint roadPoint);

    /** The codes are the highways, toll roads and ferries types (0 accept, 1 skip, 2 ask). */
    public static native RoadParameters getRoadParameters(int highwaysType, int tollRoadsType, int ferriesType);

    public static native ResultStatus setRoadParameters(RoadParameters roadParameters);
}
