/*
 * Checks the path from the traffic service's not-enabled callback to the bad-region message. A
 * screen is started so a receiver is present, onLiveDriveNotEnabled is called directly, and the
 * first posted notification's content intent is sent. The activity that starts is built from the
 * recorded intent. The test then reads the message text and checks that back does not finish the
 * activity while the confirm button does.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import unnamed.TrafficServiceListener;

/** Live traffic outside the covered countries: the traffic service's notice reaches the user as a notification that opens the message, which only its button closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class TrafficShowEventsBadRegionMessageTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theNotificationOpensTheBadRegionMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the notification may be posted; get(0) below throws on an empty list.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // With this on, starting an undeclared activity throws.
        shadowOf(app).checkActivities(true);
        Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();

        // Called directly on a new listener, as the traffic service would call it.
        new TrafficServiceListener().onLiveDriveNotEnabled();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // send fires the PendingIntent, and Robolectric records the activity start it makes for
        // the next line to read.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        TrafficShowEventsBadRegionMessage message = Robolectric.buildActivity(TrafficShowEventsBadRegionMessage.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals(app.getString(R.string.a_minitraffic_events_data_available_in_poland_only),
                ((TextView) message.findViewById(R.id.message)).getText().toString());
        // Goes through the dispatcher, the way a system back press arrives.
        message.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(message.isFinishing()); // not dismissable: the first commit's isDismissAllowed() false
        // After back left it open, this click must be what finishes it.
        message.findViewById(R.id.confirmButton).performClick();
        assertTrue(message.isFinishing());
    }
}
