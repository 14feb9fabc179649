package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotifier {
    public static final CursorNotifier INSTANCE = new CursorNotifier();

    /**
     * Cursor.getNotificationUris may return null when no URIs are registered; the following check
     * then throws instead of returning null.
     */
    public static final List<Uri> getNotificationUris(Cursor receiver) {
        Preconditions6.checkNotNullParameter(receiver, "cursor");
        List<Uri> notificationUris = receiver.getNotificationUris();
        Preconditions6.checkNotNull(notificationUris);
        return notificationUris;
    }


    public static final void setNotificationUris(Cursor receiver, ContentResolver cr, List<? extends Uri> uris) {
        Preconditions6.checkNotNullParameter(receiver, "cursor");
        Preconditions6.checkNotNullParameter(cr, "cr");
        Preconditions6.checkNotNullParameter(uris, "uris");
        // The raw List cast is needed because the Cursor method takes List<Uri> and does not
        // accept the wildcard type.
        receiver.setNotificationUris(cr, (List) uris);
    }
}
