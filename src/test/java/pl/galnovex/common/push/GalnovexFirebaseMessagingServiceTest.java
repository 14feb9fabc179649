package pl.galnovex.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "News");
        push.putString("gcm.n.body", "New maps");
        push.putString("AqDialogTitle", "Update");
        push.putString("AqDialogMessage", "Maps of May are out");
        Robolectric.buildService(GalnovexFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1004);
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New maps", shown.extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        GalnovexPushMessageActivity dialog = Robolectric.buildActivity(GalnovexPushMessageActivity.class, tap).setup().get();
        assertEquals("Update", dialog.titleView.getText().toString());
        assertEquals("Maps of May are out", dialog.messageView.getText().toString());
    }
}
