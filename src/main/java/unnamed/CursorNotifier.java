/*
 * Static wrappers around the list-based notification-URI getter and setter of Cursor. They add
 * Kotlin-style null checks on every argument.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CursorNotifier {
    public static final CursorNotifier INSTANCE = new CursorNotifier();

    public static final List<Uri> getNotificationUris(Cursor receiver) {
        Intrinsics.checkNotNullParameter(receiver, "cursor");
        List<Uri> notificationUris = receiver.getNotificationUris();
        // Throws if the cursor reports a null list, so callers never get null back.
        Intrinsics.checkNotNull(notificationUris);
        return notificationUris;
    }


    public static final void setNotificationUris(Cursor receiver, ContentResolver cr, List<? extends Uri> uris) {
        Intrinsics.checkNotNullParameter(receiver, "cursor");
        Intrinsics.checkNotNullParameter(cr, "cr");
        Intrinsics.checkNotNullParameter(uris, "uris");
        // A raw List cast passes the wildcard-typed list to the platform method.
        receiver.setNotificationUris(cr, (List) uris);
    }
}
