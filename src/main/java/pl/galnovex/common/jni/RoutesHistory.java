package pl.galnovex.common.jni;

import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;

/**
 * Static JNI facade over the native routes history: the saved routes (pinned ones are the
 * favourites), saving the current route with its parameters, and loading a route file. Call it
 * from a native task. The int results are error codes (0 = done).
 */
public class RoutesHistory {

    public static native RouteHistoryEntry[] getEntries(int first, int count, boolean pinnedOnly);

    public static native int getEntriesCount(boolean pinnedOnly);

    public static native RouteHistoryEntry[] updateEntries(long[] ids);

    public static native int deleteEntry(long id);

    public static native int renameEntry(long id, String name);

    public static native void setPinned(long id, boolean pinned);

    public static native void removeAllEntries();

    public static native void updateHistory();

    public static native void saveHistory();

    public static native boolean saveRoadInfoRoutePoints(String path, SectionAccept sectionAccept, long departureSeconds, RouteType routeType);

    public static native LoadRoadInfoRouteResult tryLoadRoutePoints(String path);
}
