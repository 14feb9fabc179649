/*
 * Robolectric tests push messages through the app's Firebase messaging service and check the
 * resulting notification and dialog. The first two tests call onMessageReceived on a created
 * service, read the notification posted under id 1004 from the shadow NotificationManager, and
 * start the push message activity from the intent saved in that notification's PendingIntent. The
 * third test starts earlier in the chain. It sends the c2dm RECEIVE broadcast to the app's package
 * and polls started services until one carries the MESSAGING_EVENT action. All the notification
 * checks depend on the service posting every push under the same id.
 */
package pl.galnovex.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.push.activity.GalnovexPushMessageActivity;

/** App push messages: a push with a notification is shown, and tapping it opens the message dialog with the pushed text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class GalnovexFirebaseMessagingServiceTest {

    @Test
    public void pushIsNotifiedAndOpensItsMessage() {
        // The gcm.n.* keys form the RemoteMessage's notification part, which the test reads back
        // as the notification's title and text. AqDialogTitle and AqDialogMessage are plain data
        // entries, and the test expects them to reach the dialog.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "News");
        push.putString("gcm.n.body", "New maps");
        push.putString("AqDialogTitle", "Update");
        push.putString("AqDialogMessage", "Maps of May are out");
        // The service is built through Robolectric's controller so that its onCreate runs first.
        // onMessageReceived is then called directly, which skips the broadcast path covered by the
        // third test.
        Robolectric.buildService(GalnovexFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null if nothing was posted under this id, and the next line
        // would then fail with a NullPointerException instead of an assertion message.
        Notification shown = shadowOf(manager).getNotification(1004);
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New maps", shown.extras.getString(Notification.EXTRA_TEXT));

        // The shadow of the PendingIntent keeps the Intent it wraps. Starting the activity with
        // that Intent delivers exactly the extras a tap would.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // setup() drives the activity through create, start and resume, so its views are filled
        // before their text is read.
        GalnovexPushMessageActivity dialog = Robolectric.buildActivity(GalnovexPushMessageActivity.class, tap).setup().get();
        assertEquals("Update", dialog.titleView.getText().toString());
        assertEquals("Maps of May are out", dialog.messageView.getText().toString());
    }

    /** A second push before the first is tapped: its notification (the same id) opens the second message, not the first. */
    @Test
    public void aSecondPushOpensItsOwnMessage() {
        // One service instance receives both pushes in turn, as a single running service would.
        GalnovexFirebaseMessagingService service = Robolectric.buildService(GalnovexFirebaseMessagingService.class).create().get();
        for (String msg : new String[] {"First", "Second"}) {
            Bundle push = new Bundle();
            push.putString("gcm.n.e", "1");
            push.putString("AqDialogMsg", msg);
            // Both pushes carry only the notification marker and a message entry, so the
            // notification's own title and text are not checked here.
            service.onMessageReceived(new RemoteMessage(push));
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This fetches whatever was posted last under the shared id. Expecting "Second" from it
        // requires the PendingIntent to carry the latest push's extras rather than those of the
        // first push.
        Intent tap = shadowOf(shadowOf(manager).getNotification(1004).contentIntent).getSavedIntent();
        GalnovexPushMessageActivity dialog = Robolectric.buildActivity(GalnovexPushMessageActivity.class, tap).setup().get();
        assertEquals("Second", dialog.messageView.getText().toString());
    }

    /** A push as Play services delivers it: its c2dm broadcast reaches Firebase's receiver, which starts the app's messaging service. */
    @Test
    public void pushBroadcastFromPlayServicesReachesTheMessagingService() throws InterruptedException {
        // The intent has the same shape as a Play services delivery: addressed to the app's own
        // package, flagged for the foreground, with a message id and notification keys.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "News");
        // Play services sends it, holding the SEND permission the receiver requires
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The broadcast is only queued here; the receiver runs when the main looper is idled in
        // the loop below.
        RuntimeEnvironment.getApplication().sendBroadcast(push);

        Intent started = null;
        // Delivery can finish off the main thread, so each round idles the main looper, drains
        // every started-service intent and keeps the first MESSAGING_EVENT one. Between rounds the
        // loop sleeps 50 ms, for at most 100 rounds (about five seconds of sleep). Intents with
        // other actions are discarded.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; started == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if ("com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) started = next;
            }
            if (started == null) Thread.sleep(50);
        }
        assertNotNull(started);
        // Checks that the started component belongs to this app's package.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getComponent().getPackageName());
    }
}
