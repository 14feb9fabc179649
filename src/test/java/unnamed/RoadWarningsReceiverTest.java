/*
 * Feeds a route-calculated warnings intent straight into RoadWarningsReceiver.onReceive on a live
 * activity, then checks the dialog that appears. Once the main looper is idled, the receiver has
 * added an AmAlertDialogFragment tagged roadWarnings. After a second and a half of real time, the
 * view model's button text is read; it must still contain the OK label next to the countdown.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.jni.route.RoadWarnings;
import pl.galnovex.common.util.PrefKeys;

/** Route warnings: the warnings dialog's button counts down to its automatic close under its own label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RoadWarningsReceiverTest {

    @Test
    public void theDialogButtonShowsItsLabelWithTheCountdown() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because onCreate builds the activity's views and the
        // AppCompat dialog needs an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity host = controller.setup().get();
        // the route-calculated warnings broadcast, to the receiver LocalReceivers registers with an activity
        new RoadWarningsReceiver(host).onReceive(host, new Intent(PrefKeys.IntentActions.routeCalculatedWarningsAction)
                .putExtra("ROAD_WARNINGS", new RoadWarnings(new String[] {"Toll road"}, false)));
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the receiver showed no dialog, and reading its view model would then
        // fail.
        AmAlertDialogFragment dialog = (AmAlertDialogFragment) host.getSupportFragmentManager().findFragmentByTag("roadWarnings");

        Thread.sleep(1500); // the countdown ticks once a second
        // Idling the main looper delivers any update posted during the sleep before the LiveData
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The text is read from the view model's LiveData rather than from the button view.
        String caption = dialog.viewModel.getButtonTextData().getValue();
        // The caption doubles as the failure message, so a failing run shows the actual text.
        assertTrue(caption, caption.contains(host.getString(android.R.string.ok)));
    }
}
