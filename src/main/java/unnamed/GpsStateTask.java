/*
 * Native task that samples the GPS fix state on the native thread and acts on it in onEnd. The
 * field set in runInNativeThread carries that result into onEnd. Native GPS and tracking state are
 * resynced and the executed marker is set in every case.
 */
package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class GpsStateTask extends AbstractNativeTask {
    public boolean gpsStateChanged;

    @Override
    public void onEnd() {
        super.onEnd();
        // Runs whether or not the GPS has a fix.
        GpsStateAwareApplication.adjustNativeGpsAndTrackingStateToCurrentGpsDeviceState();
        if (gpsStateChanged) {
            AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.mapGpsNotFixedAction));
        }

        AppBase.setGetGpsStateAndSendBroadcastExecuted();
    }

    @Override
    public void runInNativeThread() {
        // True means the GPS is not fixed; only then does onEnd send the not-fixed broadcast.
        gpsStateChanged = !GpsStateAwareApplication.getAutoMapa().getGpsState().isGpsFixed;
    }
}
