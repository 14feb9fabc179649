/*
 * Process-wide map from any key to a CameraImplProvider, guarded by a single lock. A missing key,
 * or one mapped to null, yields CameraImplProvider.EMPTY rather than null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ObjectRegistry {

    public static final Object lock = new Object();
    public static final Map<Object, CameraImplProvider> registry = new HashMap<>();

    public static CameraImplProvider get(Object key) {
        synchronized (lock) {
            CameraImplProvider cameraImplProvider = registry.get(key);
            if (cameraImplProvider == null) {
                cameraImplProvider = CameraImplProvider.EMPTY;
            }
            return cameraImplProvider;
        }
    }
}
