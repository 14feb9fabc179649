package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/**
 * Tells the app when GPS gets or loses its fix (mapGpsFixedAction / mapGpsNotFixedAction), once
 * per change. After another screen is opened the state is sent again with the next move, so that
 * screen hears it too.
 */
public final class GpsFixController {
    private static final GpsFixController INSTANCE = new GpsFixController();

    /** Null until the state is sent. */
    private Boolean gpsFixed;

    public static GpsFixController getInstance() {
        return INSTANCE;
    }

    public synchronized void setGpsFixed(boolean fixed) {
        if (gpsFixed == null || gpsFixed != fixed) {
            gpsFixed = fixed;
            AppBase.getAppCtx().sendBroadcast(new Intent(fixed ? PrefKeys.IntentActions.mapGpsFixedAction : PrefKeys.IntentActions.mapGpsNotFixedAction));
        }
    }

    public synchronized void onExternalActivityStarted() {
        gpsFixed = null;
    }
}
