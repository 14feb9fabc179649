package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends a file of the app's folder (served by FileContentProvider as
 * content://package.files/folder/fileName) to another app, with a subject and a text.
 */
public final class ShareHelper {

    static Intent createShareIntent(Context context, String folder, String fileName, String mimeType, String subject, String body) {
        // Encoded twice: FileContentProvider decodes the whole URI once before it parses it, so a
        // "#" or "?" of the name would otherwise cut the path.
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".files/" + folder + "/" + Uri.encode(Uri.encode(fileName)));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Lets the user pick the app through the system chooser.
     */
    public static void share(Context context, String folder, String fileName, String mimeType, String subject, String body) {
        Intent intent = createShareIntent(context, folder, fileName, mimeType, subject, body);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * A list of the apps that take the file, without the packages in ignoredPackages; picking one
     * sends the file to it.
     */
    public static Dialog createChooserDialog(final Context context, String folder, String fileName, String mimeType,
                                             String subject, String body, String[] ignoredPackages) {
        final Intent intent = createShareIntent(context, folder, fileName, mimeType, subject, body);
        PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> targets = new ArrayList<>();
        List<String> ignored = Arrays.asList(ignoredPackages);
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            if (!ignored.contains(info.activityInfo.packageName)) {
                targets.add(info);
            }
        }
        CharSequence[] labels = new CharSequence[targets.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = targets.get(i).loadLabel(packageManager);
        }
        return new AlertDialog.Builder(context)
                .setTitle(subject)
                .setItems(labels, (dialog, which) -> {
                    ResolveInfo target = targets.get(which);
                    Intent chosen = new Intent(intent);
                    chosen.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
                    context.startActivity(chosen);
                })
                .create();
    }
}
