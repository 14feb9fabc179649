/*
 * Posts and cancels one ongoing notification under a fixed id, so a repeated show replaces the old
 * one and removeNotification clears it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.io.File;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

/**
 * The ongoing notification shown while the logcat collector writes the log, with the log file's
 * path as its text.
 */
public final class LogcatNotification {
    private static final int NOTIFICATION_ID = 4010;

    private LogcatNotification() {
    }

    public static void showNotification(Context context, File logFile) {
        // Runs before each post, ahead of the builder, which names a fixed channel id.
        AppBase.buildNotificationChannel(context);
        // A null logFile gives no text; ongoing keeps a swipe from removing the notification, and
        // onlyAlertOnce keeps reposts under the same id silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "AutoMapa")
                .setSmallIcon(R.drawable.ic_app_mono)
                .setContentTitle(context.getString(R.string.logcat_notification_title))
                .setContentText(logFile != null ? logFile.getAbsolutePath() : null)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        manager(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void removeNotification(Context context) {
        // Cancelling when nothing is shown has no effect.
        manager(context).cancel(NOTIFICATION_ID);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
