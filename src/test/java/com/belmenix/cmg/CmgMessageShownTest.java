/*
 * Robolectric tests that build a marketing message, hand it to the scheduler or to CmgDispatcher,
 * and follow what it produces (an alarm, a notification or a bubble service) to the activity a tap
 * would start. A tap is played by passing a PendingIntent's saved intent to
 * BroadcastReceiverAnalytics and reading the next started activity from the application shadow.
 * Notifications are read back from the NotificationManager shadow. Most tests also assert that
 * each PendingIntent they touch is immutable.
 */
package com.belmenix.cmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import com.belmenix.bubble.ServiceBubble;
import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.analytics.BroadcastReceiverAnalytics;
import com.belmenix.cmg.model.CmgResponse;
import com.belmenix.cmg.scheduler.AlarmReceiver;
import com.belmenix.cmg.scheduler.Scheduler;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.automapa.info.SplashScreenActivity;
import unnamed.CmgDispatcher;

/**
 * Marketing messages as the scheduler shows them: a delayed message waits for its alarm, then becomes a notification
 * whose tap (through the analytics receiver) opens the message dialog; a bubble message's tap does the same; a
 * message's main action opens what its params name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CmgMessageShownTest {

    /**
     * Gives every message a notification title and text and a dialog text. Tests then override
     * actionType, dialog or activationDelay before dispatching. The dialog text is what the first
     * test looks for in the opened intent.
     */
    private static CmgResponse message(String messageType) {
        CmgResponse response = new CmgResponse();
        response.actionType = "SHOW_DIALOG";
        response.messageType = messageType;
        response.notification = new CmgResponse.Notification();
        response.notification.title = "Spring";
        response.notification.text = "New maps";
        response.dialog = new CmgResponse.Dialog();
        response.dialog.message = "New maps are ready";
        response.dialog.positiveText = "OK";
        return response;
    }

    /**
     * The PendingIntent is never sent. Its saved intent goes straight to the analytics receiver,
     * and the result is the activity that the receiver then started.
     */
    private static Intent tapOpens(Application app, Intent broadcast) {
        new BroadcastReceiverAnalytics().onReceive(app, broadcast);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void delayedMessageBecomesANotificationThatOpensTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        CmgResponse response = message("notification");
        // The delay is given as a string. With it set, the test expects an alarm rather than an
        // immediate notification, and it reads that alarm next.
        response.activationDelay = "60000";
        Scheduler.getDefault().schedule(app, response, new Analytics.AnalyticsData());

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Android refuses a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE for an app targeting 12+
        assertTrue(shadowOf(alarm.operation).isImmutable());
        // Plays the alarm going off by passing the alarm's saved intent to AlarmReceiver directly.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        // Work posted to the scheduler's handler runs only when its looper is idled, so this has
        // to come before the notification lookup.
        shadowOf(Scheduler.getDefault().handler.getLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shadowOf(shown.get(0).contentIntent).isImmutable());
        // The delete intent is checked as well as the content intent, because both are
        // PendingIntents handed to the system.
        assertTrue(shadowOf(shown.get(0).deleteIntent).isImmutable());
        Intent opened = tapOpens(app, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(ActivityDialog.class.getName(), opened.getComponent().getClassName());
        // The response travels as a Serializable extra under "cmg.response". Matching the dialog
        // text shows that this message, and not some other one, reached the dialog.
        assertEquals("New maps are ready", ((CmgResponse) opened.getSerializableExtra("cmg.response")).dialog.message);
    }

    /**
     * Drops the dialog so the tap follows actionType and actionParams instead. Dispatches through
     * CmgDispatcher without the scheduler, requires exactly one notification, and returns what
     * tapping it starts.
     */
    private static Intent tapOfMessageWithAction(Application app, String actionType, String actionParams) {
        CmgResponse response = message("notification");
        response.dialog = null;
        response.actionType = actionType;
        response.actionParams = actionParams;
        CmgDispatcher.dispatch(app, response, new Analytics.AnalyticsData());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        return tapOpens(app, shadowOf(shown.get(0).contentIntent).getSavedIntent());
    }

    @Test
    public void anActivityMessageOpensThatActivityWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The params are the package, then the activity class, then a key and a value. The
        // trailing "campaign/spring" is expected to come back as the extra campaign=spring.
        Intent opened = tapOfMessageWithAction(app, "SHOW_ACTIVITY", app.getPackageName() + "/" + SplashScreenActivity.class.getName() + "/campaign/spring");
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("spring", opened.getStringExtra("campaign"));
    }

    @Test
    public void aStoreMessageWithoutAStoreAppOpensTheStoresWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        String page = "http://play.google.com/store/apps/details?id=pl.other";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page has a resolver, so the market link matches no activity. The assertion
        // shows the tap falls back to that page's address.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        assertEquals(page, tapOfMessageWithAction(app, "SHOW_MARKET", "market://details?id=pl.other").getDataString());
    }

    @Test
    public void aNopBubbleMessageStartsNoBubble() {
        Application app = RuntimeEnvironment.getApplication();
        CmgResponse response = message("bubble");
        response.actionType = "NOP";
        CmgDispatcher.dispatch(app, response, new Analytics.AnalyticsData());
        // Drains every started service and rejects the bubble service. The loop stops when the
        // shadow returns null, so the test also passes if no service was started.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotEquals(ServiceBubble.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void bubbleTapOpensTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission. Without it no bubble service would start, and the loop
        // below would reach a null intent and throw.
        ShadowSettings.setCanDrawOverlays(true);
        CmgDispatcher.dispatch(app, message("bubble"), new Analytics.AnalyticsData());
        Intent started;
        // The dispatch may start other services first, so they are skipped until the bubble
        // service's intent comes up.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!ServiceBubble.class.getName().equals(started.getComponent().getClassName()));
        // Creates the service with that intent and runs its start command. The assertions then use
        // the tap action that left in pendingAction.
        ServiceBubble bubble = Robolectric.buildService(ServiceBubble.class, started).create().startCommand(0, 1).get();
        assertTrue(shadowOf(bubble.pendingAction).isImmutable());

        Intent opened = tapOpens(app, shadowOf(bubble.pendingAction).getSavedIntent());
        assertEquals(ActivityDialog.class.getName(), opened.getComponent().getClassName());
    }
}
