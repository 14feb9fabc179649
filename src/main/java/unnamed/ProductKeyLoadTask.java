/*
 * Reads the product key in doInBackground during splash loading, then in onPostExecute asks the
 * listener to start the configuration task before running the base post-execute step. When the
 * task finishes, it clears the listener of the product-key task kept in the shared controller
 * state.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.info.SplashScreenController;

public class ProductKeyLoadTask extends SplashScreenController.ResultAsyncTask<Void,Void,Void> {


    public SplashScreenController listener;

    public ProductKeyLoadTask(SplashScreenController listener)
    {
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        // The returned key is discarded; only the getKey call matters here.
        GpsStateAwareApplication.getProductKeyHolder().getKey();
        return null;
    }

    @Override
    public void onPostExecute(Void p)
    {
        // The listener can be null after setListener(null), and then the configuration task is not
        // started.
        if(listener != null)
        {
            listener.startLoadingConfigureAsyncTask();
        }
        super.onPostExecute(p);
    }

    @Override
    public void onTaskFinished(boolean cancelled)
    {
        SplashScreenController.ControllerState.Companion.getInstance().getInitialProductKeyGetAsyncTask().setListener(null);
    }

    public void setListener(SplashScreenController listener) {
        this.listener = listener;
    }
}
