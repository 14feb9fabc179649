/*
 * Builds a fixed, read-only lookup from Android API level to a short release name, filled once
 * when the class loads.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AndroidVersionNames {
    public static final Map<Integer, String> VERSION_NAMES;

    static {
        HashMap<Integer, String> map = new HashMap<>();
        MapUtils2.putPair(Build.VERSION_CODES.Q, map, "Android10", Build.VERSION_CODES.R, "Android11");
        MapUtils2.putPair(Build.VERSION_CODES.P, map, "Android9", Build.VERSION_CODES.O, "Android8");
        MapUtils2.putPair(Build.VERSION_CODES.O_MR1, map, "Android8", Build.VERSION_CODES.N, "Android7");
        map.put(Build.VERSION_CODES.N_MR1, "Android7");
        // The unmodifiable wrapper makes later put calls throw, so the table cannot change after
        // static initialization.
        VERSION_NAMES = Collections.unmodifiableMap(map);
    }

    /**
     * Returns null for any API level that has no entry, so callers must handle that case.
     */
    public static String getVersionName(int apiLevel) {
        return VERSION_NAMES.get(apiLevel);
    }

}
