package unnamed;

import android.util.Log;

/**
 * Status listener for a traffic service that no screen follows: the updates only go to the log.
 */
public class DefaultTrafficStatusListener implements TrafficStatusListener {

    private static final String TAG = LogUtils2.tagFor(DefaultTrafficStatusListener.class);

    @Override
    public void onUpdateScheduled() {
        Log.d(TAG, "traffic update scheduled");
    }

    @Override
    public void refresh() {
        Log.d(TAG, "traffic status changed");
    }
}
