package pl.galnovex.common.map.ui.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import pl.galnovex.common.location.services.NmeaLocationService;

/**
 * An invisible screen that shows the location-settings prompt (the "resolution" extra) and closes.
 * When the user turns location on and "enableTrackingWhenLocationTurnedOn" is set, the location
 * service is asked to switch tracking on.
 */
public class SecurityResolutionHiddenDialog extends Activity {

    private static final int REQUEST_RESOLUTION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent resolution = getIntent().getParcelableExtra("resolution");
        if (savedInstanceState != null) {
            return;
        }
        try {
            startIntentSenderForResult(resolution.getIntentSender(), REQUEST_RESOLUTION, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && getIntent().getBooleanExtra("enableTrackingWhenLocationTurnedOn", false)) {
            startService(new Intent(this, NmeaLocationService.class).putExtra("EXTRA_SET_TRACKING_ON_REQUEST", true));
        }
        finish();
    }
}
