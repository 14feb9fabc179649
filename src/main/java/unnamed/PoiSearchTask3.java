/*
 * On a background thread, repeatedly calls poiProcessingMustStop(0) every 50 ms until the callback
 * reports enabled, giving up after 5 seconds. It then submits a NativeSearchTask to the EventBus2
 * dispatcher and blocks until it completes. onPostExecute writes the Boolean result back into the
 * callback's enabled state on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.util.PrefKeys;

public class PoiSearchTask3 extends AsyncTask<Void, Void, Boolean> {

    public final String tag = PrefKeys.objectTag(this);
    public EnableSwitch callback;

    public PoiSearchTask3(EnableSwitch callback) {
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
    }
    @Override
    public Boolean doInBackground(Void... voids) {

        try {
            POISearchInterface.poiProcessingMustStop(0);
            long start = System.currentTimeMillis();

            // wait up to 5 seconds for the callback to become enabled
            while (!callback.isEnabled()) {
                // A timeout returns false, so the callback ends up disabled; an exception exits
                // the try and still yields true.
                if( System.currentTimeMillis() - start > 5000 ) return false;

                POISearchInterface.poiProcessingMustStop(0);
                Thread.sleep(50);
            }

            NativeSearchTask task = new NativeSearchTask();
            EventBus2.getDispatcher().submit(task).get();
        }
        catch (Exception err) { }

        return true;


    }
    @Override
    public void onPostExecute(Boolean result) {
        callback.setEnabled(result);
    }
    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}
