package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Helper for accessing binders stored in a Bundle.
 */
@Deprecated
public final class BundleCompat2 {

    /**
     * Forwards straight to Bundle.putBinder, which exists from API level 18.
     */
    @Deprecated
    public static void putBinder(Bundle in, String key, IBinder value) {
        in.putBinder(key, value);
    }

    @Deprecated
    public static IBinder getBinder(Bundle in, String key) {
        return in.getBinder(key);
    }
}
