package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * Sends the order (or stop) SMS the user asked for on the licence retrieval screen, through the
 * current product's purchase process. Without an offer in the params the process's own offer is
 * used. Once done the screen's request is marked served (so a restart of the screen does not send
 * again) and, with refreshScreen, the screen shows the new state.
 */
public class RetrievalTask extends AsyncTask<Void, Void, Void> {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;
    private final RetrievalParams params;
    private final boolean refreshScreen;

    public RetrievalTask(ConfigurationOrangeLicenseRetrievalActivity activity, RetrievalParams params, boolean refreshScreen) {
        this.activity = activity;
        this.params = params;
        this.refreshScreen = refreshScreen;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PurchaseProcess process = ConfigurationOrangeLicenseRetrievalActivity.getCurrentProduct();
        BillingConfig offer = params.data != null ? BillingConfig.fromBundle(params.data) : process.getConfig();
        process.order(offer, params.deviceId, params.cancel);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (params.cancel) {
            activity.cancelRequested = false;
        } else {
            activity.purchaseStarted = false;
        }
        if (refreshScreen && !activity.isFinishing()) {
            ConfigurationOrangeLicenseRetrievalActivity.updateStateFor(activity, false);
        }
    }
}
