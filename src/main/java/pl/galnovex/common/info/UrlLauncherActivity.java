package pl.galnovex.common.info;

import android.app.Activity;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.LogUtils2;

/**
 * Activity that hands the incoming intent over to {@link GeoUrlHandler}.
 */
public class UrlLauncherActivity extends Activity
{
    public static final String TAG = LogUtils2.tagFor(UrlLauncherActivity.class);

    public GeoUrlHandler geoUrlHandler;
    // Held here because the handler keeps its callback only weakly.
    public final Runnable onHandled = () -> this.closeActivity();

    public UrlLauncherActivity()
    {
        // Created in the constructor with a callback that finishes this activity once the handler
        // is done.
        geoUrlHandler = new GeoUrlHandler(this, onHandled);
    }

    public final void closeActivity()
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Outside the main process the intent is dropped and the activity closes without handling
        // it.
        if (!GpsStateAwareApplication.isMainProcess())
        {
            finish();
            return;
        }

        geoUrlHandler.handleIntent(getIntent());
    }
}
