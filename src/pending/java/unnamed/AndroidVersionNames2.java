/*
 * Builds a fixed, unmodifiable map from API level to name through MapUtils2.putPair and one direct
 * put. getVersionName returns null for any level not in the map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AndroidVersionNames2 {
    public static final Map<Integer, String> versionNames;

    static {
        Map names = new HashMap();
        MapUtils2.putPair(29, names, "Android10", 30, "Android11");
        MapUtils2.putPair(28, names, "Android9", 26, "Android8");
        MapUtils2.putPair(27, names, "Android8", 24, "Android7");
        names.put(25, "Android7");
        versionNames = Collections.unmodifiableMap(names);
    }

    public static String getVersionName(int apiLevel) {
        return versionNames.get(apiLevel);
    }
}
