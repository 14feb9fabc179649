/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification. onMessageReceived
 * hands each message that has a notification payload to showNotification. showNotification copies
 * the message's data map into a Bundle, lets AqPushAction choose the Intent to open on tap, and
 * falls back to the application name when the title is blank. It then posts the notification under
 * one fixed ID. onNewToken only defers to the base class, so the token is not stored here.
 */
package pl.galnovex.common.push;

import androidx.core.app.NotificationCompat;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.AppResources;
import unnamed.LogUtils2;
import unnamed.PendingIntentFlags2;

public class GalnovexFirebaseMessagingService extends FirebaseMessagingService {

    public static final String logTag = LogUtils2.tagFor(GalnovexFirebaseMessagingService.class);

    /**
     * Returns without showing anything when the message has no notification payload, so data-only
     * messages produce no notification.
     */
    public final void showNotification(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }

        Intent intent = null;

        // A tap target is built only when the data map is non-empty; otherwise the notification is
        // still shown but has no content intent.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Bundle bundle = new Bundle();
            // Every data value is stored as a String under its own key, so AqPushAction reads the
            // push payload the same way it would read intent extras.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            AqPushAction pushAction = AqPushAction.fromBundle(bundle);
            // The result is still null-checked below before a PendingIntent is made from it.
            intent = pushAction.createIntent(this, bundle);
        }

        Resources appResources = AppBase.getAppCtx().getResources();

        String title = notification.getTitle();
        // A title that is null or only whitespace, such as "  ", is replaced by the application
        // name from AppResources.
        if (title == null || title.trim().length() == 0) {
            title = AppResources.getAppInfo(AppResources.AppInfoKey.AppName);
        }

        PendingIntent pendingIntent = null;
        if (intent != null) {
            // With request code 0 and FLAG_UPDATE_CURRENT, a later push with an equal intent
            // reuses this PendingIntent and overwrites its extras. FLAG_ONE_SHOT lets it fire
            // once, and the flags pass through PendingIntentFlags2.withMutabilityFlag before use.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Runs before the builder is created, and the builder names its channel by a fixed id.
        AppBase.buildNotificationChannel();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "AutoMapa")
                        .setSmallIcon(R.drawable.ic_app_mono)
                        .setContentTitle(title)
                        .setContentText(notification.getBody())
                        .setColor(ResourcesCompat.getColor(appResources, R.color.forestgreen, null))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the ID is fixed, each new push replaces the notification already on screen
        // instead of stacking a second one.
        notificationManager.notify(1004 /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            remoteMessage.getData().size();
        }

        // Only messages that carry a notification payload are shown.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }
    }


    /**
     * Only the base implementation runs; the new token is neither kept nor sent anywhere by this
     * class.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

}
