/*
 * Posts two traffic notifications, one for a bad region and one for an unknown location, each
 * opening its own activity when tapped. Both show methods first call ensureInitialized, which on
 * its first success creates the helper and registers the channel. They then return quietly without
 * the notification permission, or build and post through helper. Each uses one fixed ID as both
 * notification ID and PendingIntent request code, so showing it again replaces the earlier one.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.QuestSendUnknownLocOnlyOneDialog;
import pl.galnovex.common.map.ui.dialog.TrafficShowEventsBadRegionMessage;

public class TrafficNotifier {
    /**
     * Shared by createChannel and both builders. On Android O and later, a notification posted to
     * a channel that was never created is not shown.
     */
    private static final String CHANNEL_ID = "traffic_notifications";
    /**
     * Distinct IDs keep the two notifications, and their pending intents, from replacing each
     * other.
     */
    private static final int NOTIFICATION_ID_NO_LOCATION = 2001;
    private static final int NOTIFICATION_ID_BAD_REGION = 2002;

    public final Context context;
    /**
     * Stays false while no application context can be obtained, so each later show call tries
     * again.
     */
    public boolean initialized = false;
    public NotificationManagerCompat helper;

    public TrafficNotifier(Context context) {
        this.context = context;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            // A null context or application context leaves helper unset and initialized false.
            Context appContext = context != null ? context.getApplicationContext() : null;
            if (appContext != null) {
                this.helper = NotificationHelper.create(appContext);
                createChannel();
                initialized = true;
            }
        }
    }

    /**
     * Shows the bad-region traffic notification.
     */
    public void showBadRegionNotification() {
        ensureInitialized();
        if (!canPostNotifications()) {
            return;
        }

        Intent intent = new Intent(context, TrafficShowEventsBadRegionMessage.class);
        // NEW_TASK allows starting an activity from a non-activity context. CLEAR_TOP removes
        // activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                NOTIFICATION_ID_BAD_REGION,
                intent,
                PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );

        String appName = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        String message = context.getString(R.string.am_traffic_bad_region_notification);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_mono)
                .setContentTitle(appName)
                .setContentText(message)
                .setPriority(1)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        helper.notify(NOTIFICATION_ID_BAD_REGION, notificationBuilder.build());
    }

    /**
     * Shows the unknown-location traffic notification.
     */
    public void showUnknownLocationNotification() {
        ensureInitialized();
        if (!canPostNotifications()) {
            return;
        }

        Intent intent = new Intent(context, QuestSendUnknownLocOnlyOneDialog.class);
        // Same flags and flow as the bad-region notification, but with its own activity and ID.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                NOTIFICATION_ID_NO_LOCATION,
                intent,
                PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );

        String appName = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        String message = context.getString(R.string.am_traffic_unknown_location_notification);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_mono)
                .setContentTitle(appName)
                .setContentText(message)
                .setPriority(1)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        helper.notify(NOTIFICATION_ID_NO_LOCATION, notificationBuilder.build());
    }

    /**
     * Below API 33 there is no runtime notification permission, so true is returned. From 33 on,
     * the POST_NOTIFICATIONS grant decides.
     */
    public final boolean canPostNotifications() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Channels exist only from API 26, so older devices skip this. Creating a channel again with
     * an existing ID updates its name and description but keeps the importance the user set.
     */
    public final void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context appContext = context.getApplicationContext();
            String name = appContext.getString(R.string.am_traffic_notifications_channel_name);
            String description = appContext.getString(R.string.am_traffic_notifications_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = NotificationChannelFactory.createChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
