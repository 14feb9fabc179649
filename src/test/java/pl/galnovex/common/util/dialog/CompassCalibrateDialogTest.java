/*
 * Drives the compass-calibration flow from end to end. A created NmeaLocationService posts its
 * notification, and the intent saved in that notification's content PendingIntent launches
 * CompassCalibrateDialog, whose message and OK button are then checked. The static
 * CompassCalibrateDialog.ins() is read before and after the dialog is dismissed, so the test
 * relies on that flag following the activity's lifecycle.
 */
package pl.galnovex.common.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.location.services.NmeaLocationService;

/** Compass calibration: the location service's notice opens the instructions, which OK closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CompassCalibrateDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void noticeOpensTheInstructionsAndOkClosesThem() {
        Application app = RuntimeEnvironment.getApplication();
        NmeaLocationService service = Robolectric.buildService(NmeaLocationService.class,
                new Intent(app, NmeaLocationService.class)).create().get();
        service.showCompassCalibrationNotification();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric keeps the Intent a PendingIntent was built from, so reading it back gives
        // exactly what a tap on the notification posted under id 4004 would start.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(4004).contentIntent).getSavedIntent();

        // setup() takes the activity through create, start and resume, so the layout exists before
        // findViewById is called.
        ActivityController<CompassCalibrateDialog> controller = Robolectric.buildActivity(CompassCalibrateDialog.class, tapped).setup();
        CompassCalibrateDialog dialog = controller.get();
        assertEquals(dialog.getString(R.string.aam_message_compass_calibrate_instruction), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertTrue(CompassCalibrateDialog.ins());

        assertTrue(dialog.findViewById(R.id.confirmButton).performClick());
        assertTrue(dialog.isFinishing());
        // The flag is checked only after pause, the lifecycle step a finishing activity passes
        // through next.
        controller.pause();
        assertFalse(CompassCalibrateDialog.ins());
    }
}
