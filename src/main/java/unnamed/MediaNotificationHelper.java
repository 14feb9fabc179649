package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

/**
 * Sets remote playback info on a MediaStyle only when enabled is true, and returns the same style
 * for chaining. A null enabled throws NullPointerException when it is unboxed.
 */
public class MediaNotificationHelper {
    @SuppressLint("MissingPermission")
    public static Notification.MediaStyle applyRemotePlayback(
            Notification.MediaStyle style, CharSequence title, int icon, PendingIntent intent, Boolean enabled) {
        if (enabled) style.setRemotePlaybackInfo(title, icon, intent);
        return style;
    }
}
