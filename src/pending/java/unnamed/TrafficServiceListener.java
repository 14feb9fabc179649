package unnamed;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
 * The application's listener of the traffic service: its messages reach the user as toasts.
 */
public class TrafficServiceListener implements NavigationCallbacks2 {

    /** An error of the last traffic request. */
    @Override
    public void navigateTo(String message) {
        showMessage(message);
    }

    /** The traffic data is up to date. */
    @Override
    public void goBack() {
        AppBase.showToast(AppBase.getStringByResId(R.string.s_traffic_up_to_date));
    }

    @Override
    public void close() {
        // the service closed: nothing is shown
    }

    /** A message of the received speeds. */
    @Override
    public void showScreen(String message) {
        showMessage(message);
    }

    @Override
    public void reset() {
        // another request is in progress: nothing is shown
    }

    private static void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            AppBase.showToast(message);
        }
    }
}
