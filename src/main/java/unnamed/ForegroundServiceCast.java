package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

/**
 * Specifies a caster function used to cast an 'Object' instance to an
 * 'ForegroundServiceStartNotAllowedException' instance, assuming appropriate typing is met.
 */
public final class ForegroundServiceCast {

    /**
     * A null argument returns null; any other non-matching type throws ClassCastException. The
     * exception type exists only from API level 31 on.
     */
    public static ForegroundServiceStartNotAllowedException asForegroundServiceException(Object object) {
        return (ForegroundServiceStartNotAllowedException) object;
    }

}
