/*
 * Registers one notification channel with the system from an id and string resource ids; on
 * releases before Android O it returns without doing anything.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

@SuppressLint("InlinedApi")
public final class NotificationChannels {
  public static void createChannel(
      Context context, String id, int nameResourceId, int descriptionResourceId, int importance) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }

    NotificationManager notificationManager =
        Preconditions3.requireNonNull(
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    NoOpInitializer.init();

    // The name is resolved from resources through the caller's context.
    NotificationChannel channel =
        NotificationChannelFactory.createChannel(id, context.getString(nameResourceId), importance);

    // A description resource id of 0 means no description is set.
    if (descriptionResourceId != 0) {
      channel.setDescription(context.getString(descriptionResourceId));
    }

    notificationManager.createNotificationChannel(channel);
  }
}
