/*
 * Wraps the NotificationChannel constructor, which requires API level 26, in one static call.
 */
package unnamed;

import android.app.NotificationChannel;

/**
 * Factory for {@link NotificationChannel} instances.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

}
