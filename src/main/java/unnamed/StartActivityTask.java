package unnamed;

import android.app.Activity;
import android.content.Intent;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Starts the search window once the native tasks posted before it have run: the native thread
 * adds the segment at the navigation point (SEGMENT_INFO, which SearchActivity requires, as
 * GeoUrlHandler's search action sends it), and onEnd starts the intent from the given activity.
 */
public final class StartActivityTask extends AbstractNativeTask {
    private final Activity activity;
    private final Intent intent;

    public StartActivityTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void runInNativeThread() {
        intent.putExtra("SEGMENT_INFO", GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint());
    }

    @Override
    public void onEnd() {
        super.onEnd();
        activity.startActivity(intent);
    }
}
