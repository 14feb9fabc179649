/*
 * Keeps one NotificationCompat.Builder for a fixed channel and notification id. The constructor
 * fills it from NotificationData without posting. update refills it and posts when notify is true,
 * and build returns the notification without posting. createChannel registers the channel on API
 * 26 and later and does nothing on older versions. Because the builder is reused, any field that
 * apply does not set again keeps its previous value.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationHelper2 {

    public final String channelId;
    public NotificationCompat.Builder builder;
    public final Integer notificationId;
    public final Context context;

    public NotificationHelper2(Context context, String channelId, Integer notificationId, NotificationData notificationData) {
        this.context = context;
        this.notificationId = notificationId;
        this.channelId = channelId;

        // Priority 1 is NotificationCompat's high priority, which matters on versions before
        // channels exist.
        builder = new NotificationCompat.Builder(context, channelId)
                .setPriority(1);

        apply(notificationData, false);
    }

    public void update(NotificationData data, boolean notify) {
        apply(data, notify);
    }

    public void createChannel(String applicationName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationHelper notificationHelper = NotificationHelper.from(context);
            ChannelApiCheck.init();

            final NotificationChannel channel =
                    ChannelFactory.create(channelId, applicationName, 0);
            // Private visibility hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationHelper.createNotificationChannel(channel);
        }
    }

    public Notification build(){
        return builder.build();
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final PendingIntent createContentIntent() {
        PendingIntent pendingIntent;

        // Uses this app's launcher activity; a null result means no launcher entry exists, and the
        // notification then gets no content intent.
        Intent startActivityIntent =
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (startActivityIntent != null) {
            // Clearing the package drops the package restriction that the package manager put on
            // the launch intent.
            startActivityIntent.setPackage(null);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
            // PendingIntent rather than creating a new one.
            pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = null;
        }

        return pendingIntent;
    }

    public final void apply(NotificationData notificationData, boolean notify) {
        int resourceCode = getResourceId(
                notificationData.getIcon().getName(),
                notificationData.getIcon().getType());

        // getIdentifier returns 0 when no resource matches the name and type, which triggers the
        // mipmap fallback.
        if (resourceCode == 0) {
            resourceCode = getResourceId("ic_launcher.png", "mipmap");
        }

        // The content intent is rebuilt on every apply, so each update also refreshes it.
        builder = builder
                .setContentTitle(notificationData.getTitle())
                .setSmallIcon(resourceCode)
                .setContentText(notificationData.getText())
                .setContentIntent(createContentIntent())
                .setOngoing( notificationData.isOngoing() );

        final Integer color = notificationData.getColor();
        // A null color leaves any color set by an earlier apply in place.
        if (color != null) {
            builder = builder.setColor(color);
        }

        if (notify) {
            NotificationHelper.from(context).notify(notificationId, builder.build());
        }
    }

    /**
     * Looks the name up among this package's resources; the result is 0 when nothing matches.
     */
    public final int getResourceId(String iconName, String iconType) {
        return context.getResources().getIdentifier(iconName, iconType, context.getPackageName());
    }
}
