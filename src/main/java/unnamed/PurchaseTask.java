/*
 * Fetches the server's time on a background thread, compares it with the device clock and reports
 * the result through the callback. onPreExecute creates the web service, doInBackground fetches
 * the time, and onPostExecute or onCancelled reports the outcome. A failed fetch returns null,
 * which onPostExecute turns into onError.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.rpc.AMWebService;

/**
 * Compares the device's clock with the server's before an SMS purchase: licence periods are
 * counted in days, so a clock more than a day off blocks the purchase (onWrongTime).
 */
public class PurchaseTask extends AsyncTask<Void, Void, Date> {

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long MAX_CLOCK_DIFFERENCE = 24 * 60 * 60 * 1000L;

    private final PurchaseCallback callback;
    private AMWebService service;

    public PurchaseTask(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        service = new AMWebService(AppBase.getAutomapaDeviceId());
    }

    @Override
    protected Date doInBackground(Void... params) {
        try {
            return service.getServerTime();
        } catch (IOException | ParseException e) {
            return null;
        } finally {
            // The finally block runs on success and on failure, so the service is finalized before
            // onPostExecute sees the result.
            service.finalize();
        }
    }

    @Override
    protected void onPostExecute(Date time) {
        if (time == null) {
            callback.onError();
            return;
        }
        callback.onTimeReceived(time);
        // onTimeReceived is called before the verdict; a clock 25 hours ahead differs by
        // 90,000,000 ms, over the limit, so onWrongTime; exactly one day apart still passes, since
        // the test is strictly greater.
        if (Math.abs(System.currentTimeMillis() - time.getTime()) > MAX_CLOCK_DIFFERENCE) {
            callback.onWrongTime();
        } else {
            callback.onAcceptedTime();
        }
    }

    @Override
    protected void onCancelled(Date time) {
        service.abort();
        callback.onAborted();
    }
}
