/*
 * Checks two car popup paths by driving them with broadcasts or a bus event and reading what
 * Robolectric recorded. The first test opens a car session, waits for the service to report ready,
 * sends the accept broadcast, then reads the popup manager's main notification: its text and the
 * broadcast PendingIntent behind its tap. The second swaps in an engine shadow that reports a
 * demo, posts a radar report task and polls the recorded broadcasts for the popup-show action.
 * Every step that posts work is followed by idling the paused main looper.
 */
package pl.galnovex.common.androidauto.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.car.app.CarContext;
import androidx.core.app.NotificationCompat;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiverTest;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.EventBus2;
import unnamed.PopupType;
import unnamed.RadarReportTask;

/**
 * Car notifications: accepting a speed-camera report in the car popup (the session's notifications receiver) shows the
 * thank-you popup, and a popup's tap opens the car app through the car app library's notification receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CarNotificationsTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void acceptedReportShowsTheThankYouPopupWhoseTapOpensTheCarApp() throws Exception {
        AutoMapaCarAppSession session = CarAppSessionBroadcastReceiverTest.openSession();
        CarContext car = session.getCarContext();
        // The car map is set up (as onStart asks).
        car.sendBroadcast(new Intent(PrefKeys.IntentActions.androidAutoConfigureDrawingAction));
        // Advancing the looper clock by 1.1 s runs main-thread work posted with delays up to that
        // length before isReady is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(AutoMapaCarAppService.Companion.isReady());

        car.sendBroadcast(new Intent(NotificationsBroadcastReceiver.ACTION_AR_ACCEPT)
                .putExtra(NotificationsBroadcastReceiver.EXTRA_EXTERNAL_ID, 7)
                .putExtra(NotificationsBroadcastReceiver.EXTRA_OBJECT_TYPE, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        NotificationManager manager = (NotificationManager) car.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow manager keeps posted notifications by id; if none was posted under
        // mainNotificationId, popup is null and the next line fails.
        Notification popup = shadowOf(manager).getNotification(session.getPopupManager().mainNotificationId);
        // String.valueOf turns the text CharSequence into a String so it compares with the result
        // of getString.
        assertEquals(car.getString(R.string.autoradar_thank_you), String.valueOf(popup.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)));
        PendingIntent tap = popup.contentIntent;
        // isBroadcast holds only for a PendingIntent made with getBroadcast, so a tap sends a
        // broadcast, not an activity start.
        assertTrue(shadowOf(tap).isBroadcast());
        ComponentName receiver = shadowOf(tap).getSavedIntent().getComponent();
        assertEquals("androidx.car.app.notification.CarAppNotificationBroadcastReceiver", receiver.getClassName());
        // getReceiverInfo throws NameNotFoundException for a component not declared in the
        // manifest, so the test fails unless that receiver is registered.
        car.getPackageManager().getReceiverInfo(receiver, 0);
    }

    /** The engine is playing a demo, so it refuses radar reports. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class DemoEngine extends ShadowAutomapa {
        @Implementation
        protected static boolean isDemoPlaying() {
            return true;
        }
    }

    /**
     * Method-level shadows are added to the class-level ones, so DemoEngine is active in this test
     * only.
     */
    @Test
    @Config(shadows = DemoEngine.class)
    public void reportRefusedInDemoPostsItsPopupInInfoColours() throws Exception {
        // The radar report a rejected car popup posts (in a dev build) is refused with an INFO popup.
        EventBus2.getBus().post(new RadarReportTask(7));
        Intent popup = null;
        // Up to 200 rounds of 10 ms, about 2 s, stopping once a popup is found; sleeping gives
        // real time to work done off the test thread, and idling runs what it posted to the main
        // thread.
        for (int n = 0; n < 200 && popup == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // The application shadow records every sent broadcast; the first one with the
            // popup-show action is taken.
            popup = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> PrefKeys.IntentActions.popupShowAction.equals(i.getAction())).findFirst().orElse(null);
        }
        // The type travels as a serializable extra under the key "MT"; if no popup arrived within
        // the wait, popup is still null here and the test fails.
        PopupType type = (PopupType) popup.getSerializableExtra("MT");
        assertEquals(R.color.popup_info_background, type.getColorRes());
        assertEquals(R.color.popup_info_text, type.getTextColorRes());
    }
}
