/*
 * Sets up the location-off prompt activity and presses the positive button of the AlertDialog it
 * shows. It then checks that the location source settings screen was started and that the prompt
 * is finishing. At the end, the controller is taken through pause, stop and destroy.
 */
package pl.galnovex.cbui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** CB about / help ("location off" prompt): the CB screen's prompt leads to the system location settings and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LocationOffActivityTest {

    @Test
    public void settingsButtonOpensLocationSettingsAndCloses() {
        ActivityController<LocationOffActivity> prompt = Robolectric.buildActivity(LocationOffActivity.class).setup();
        // The most recent dialog shown. The cast requires it to be the androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(prompt.get()).getNextStartedActivity();
        // This string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started.getAction());
        assertTrue(prompt.get().isFinishing());
        // Tears the activity down so neither it nor its dialog outlives the test.
        prompt.pause().stop().destroy();
    }
}
