package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/**
 * The application's receiver of the traffic service's messages: they reach the user as toasts.
 */
public class TrafficServiceListener implements TrafficStatusReceiver {

    /** An error of the last traffic request. */
    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            AppBase.showToast(message);
        }
    }

    /** The traffic data is up to date. */
    @Override
    public void onDataUpToDate() {
        AppBase.showToast(AppBase.getStringByResId(R.string.s_traffic_up_to_date));
    }

    @Override
    public void refresh() {
        // the status is read again by the service's screens: nothing is shown
    }

    /** The details of the received speeds; the service shows them through showMessage next. */
    @Override
    public void setDetails(String details) {
    }

    @Override
    public void onObtainInProgress() {
        // another request is in progress: nothing is shown
    }

    /** The country has no live-drive data: the bad-region message (dialog or notification). */
    @Override
    public void onLiveDriveNotEnabled() {
        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.trafficShowEventsBadRegionAction));
    }
}
