package unnamed;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import pl.galnovex.common.AppBase;

/**
 * Knows whether the contacts may be read, and finds the contact name of a phone number once they
 * may.
 */
public final class PermissionStateNotifier {
    private static final PermissionStateNotifier instance = new PermissionStateNotifier();

    private volatile boolean contactsGranted;

    public static PermissionStateNotifier getInstance() {
        return instance;
    }

    public void contactsPermissionGranted() {
        contactsGranted = true;
    }

    /**
     * The display name of the contact with this number, or null when there is none or the
     * contacts may not be read (granted in an earlier run counts: the editor may not have been
     * opened in this process).
     */
    public String resolve(String number) {
        if (number == null || !(contactsGranted || PermissionRequester.getInstance()
                .hasPermissions(PermissionList.of(Manifest.permission.READ_CONTACTS), AppBase.getAppCtx()))) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = AppBase.getAppCtx().getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            contactsGranted = false;
        }
        return null;
    }
}
