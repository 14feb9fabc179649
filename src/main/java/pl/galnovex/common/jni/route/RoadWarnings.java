package pl.galnovex.common.jni.route;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The warnings the engine gives about a calculated route, sent with the route-calculated-with-road-
 * warnings broadcast: their texts, and whether a short toast is enough to show them.
 */
public class RoadWarnings implements Serializable {
    private final String[] warnings;
    private final boolean onlyToast;

    public RoadWarnings(String[] warnings, boolean onlyToast) {
        this.warnings = warnings;
        this.onlyToast = onlyToast;
    }

    public boolean isOnlyToast() {
        return onlyToast;
    }

    /** The warnings, one a line. */
    public String toShortString() {
        return TextUtils.join("\n", warnings);
    }
}
