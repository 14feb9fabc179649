package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Sends a file of the app's folder through the system chooser, as ShareHelper does, also from a
 * context that is not an activity (the chooser then starts in a new task).
 */
public final class FileSharer {

    private FileSharer() {
    }

    /** False when no app can take the file. */
    public static boolean share(Context context, String folder, String fileName, String mimeType, String subject, String body) {
        Intent chooser = Intent.createChooser(
                ShareHelper.createShareIntent(context, folder, fileName, mimeType, subject, body), subject);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
