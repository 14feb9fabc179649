/*
 * Tells whether an object is a ForegroundServiceStartNotAllowedException; a null argument yields
 * false.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundStartExceptions {
    public static boolean isForegroundStartNotAllowed(Object th) {
        return th instanceof ForegroundServiceStartNotAllowedException;
    }
}
