package unnamed;

import android.text.TextUtils;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;

/**
 * Which online route services the route history screen offers.
 */
public final class ActivityNameBuilder {

    private ActivityNameBuilder() {
    }

    /** The user turned Map Cloud on in the settings. */
    public static boolean isCloudEnabled() {
        return GpsStateAwareApplication.getMapCloudSyncLogic().isMapCloudEnabled();
    }

    /** No Targeo server to send to: the engine is not usable or names none (as TargeoRouteClient finds it). */
    public static boolean isTargeoDisabled() {
        return !GpsStateAwareApplication.isNativeLibUsable() || TextUtils.isEmpty(ServerNames.getTargeoServerName());
    }

    /** With Map Cloud off the cloud services list is never filled, so its tab is not shown. */
    public static boolean isTargeoHidden() {
        return !isCloudEnabled();
    }
}
