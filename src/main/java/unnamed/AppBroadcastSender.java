package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys.IntentActions;
import pl.galnovex.common.util.PrefKeys.IntentExtras;

/**
 * Sends the GPS-on request that CurrentLocationService's LocationReceiver answers by asking the
 * user to turn location on.
 */
public class AppBroadcastSender {

    public void sendPlainBroadcast() {
        sendBroadcastWithFlag(false);
    }

    /**
     * bypassThrottle is passed on as the receiver's bypassGpsDialogThrottle extra.
     */
    public void sendBroadcastWithFlag(boolean bypassThrottle) {
        Intent intent = new Intent(IntentActions.currentLocationGpsOnAction);
        intent.putExtra(IntentExtras.bypassGpsDialogThrottle, bypassThrottle);
        AppBase.getAppCtx().sendBroadcast(intent);
    }
}
