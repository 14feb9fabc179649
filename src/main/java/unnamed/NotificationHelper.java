package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Locale;

/**
 * Posting the app's notifications, and home screen shortcuts that open the app at a place.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static NotificationManagerCompat from(Context context) {
        return NotificationManagerCompat.from(context);
    }

    public static NotificationManagerCompat create(Context context) {
        return from(context);
    }

    /**
     * A geo: link to the place, opened by this app. A coordinate query without the name: the link reader
     * (GeoUrlHandler) keeps a coordinate's sign only in a query, and reads a name's commas as parts of it.
     */
    public static Intent createShortcutIntent(Context context, double latitude, double longitude, String name) {
        String geo = String.format(Locale.US, "geo:0,0?q=%f,%f", latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geo));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static Intent buildIntent(Context context, double latitude, double longitude, String name) {
        return createShortcutIntent(context, latitude, longitude, name);
    }

    public static Intent buildNotification(Context context, double latitude, double longitude, String name) {
        return createShortcutIntent(context, latitude, longitude, name);
    }

    /** Asks the launcher to pin a shortcut named name that starts the intent. */
    public static boolean addShortcut(Context context, String name, int icon, Intent intent) {
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "place_" + name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }

    public static boolean show(Context context, String name, int icon, Intent intent) {
        return addShortcut(context, name, icon, intent);
    }
}
