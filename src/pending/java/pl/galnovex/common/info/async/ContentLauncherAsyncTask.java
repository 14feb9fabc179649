/*
 * Copies the content behind a Uri into a local file on a background thread and hands the resulting
 * path to a listener. doInBackground passes the first Uri to resolveLocalPath, and onPostExecute
 * forwards its result to the callback. resolveLocalPath picks a target directory by content type
 * and takes the file name from the provider's display name, the file Uri's last path segment or a
 * default. For favourites it steps past existing names before streaming the bytes across.
 */
package pl.galnovex.common.info.async;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.List;

import pl.galnovex.common.AppBase;

import unnamed.BroadcastActions;
import unnamed.ClassNames;
import unnamed.ContentLaunchListener;
import unnamed.RouteStorage;

public class ContentLauncherAsyncTask extends AsyncTask<Uri, Void, String> {
    public enum ContentType {Atm, Fav}

    public String logTag = BroadcastActions.getLogTag(this);
    public ContentLaunchListener callback;

    public final ContentType contentType;

    public ContentLauncherAsyncTask(ContentLaunchListener callback, ContentType contentType) {
        this.callback = callback;
        this.contentType = contentType;
    }

    @Override
    public String doInBackground(Uri... params) {
        Uri uri = params[0];
        return resolveLocalPath(params[0]);
    }

    @Override
    public void onPostExecute(String resultPath) {
        callback.onContentSaved(resultPath);
    }

    public final String resolveLocalPath(Uri uri) {
        // Route content clears the pending initial route before the copy starts, even if the copy
        // later fails.
        if (contentType == ContentType.Atm) AppBase.setInitRouteToLoad("");
        InputStream is = null;
        OutputStream out = null;
        File f = null;
        try {
            String fileName = null;
            File dir = AppBase.getAppCtx().getCacheDir();
            // Route files go to the app cache directory, while favourites are written straight
            // into the favourites directory.
            if (contentType == ContentType.Fav)
                dir = new File(RouteStorage.getFavoritesPath());

            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                Cursor cursor = null;
                try {
                    cursor = AppBase.getAppCtx()
                            .getContentResolver()
                            .query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);

                    // Only the last name component of the display name is kept; an empty result
                    // yields an empty name, which falls through to the defaults below.
                    if (cursor.moveToFirst()) {
                        final String fileNamePath = cursor.getString(0);
                        File file = new File(fileNamePath);
                        fileName = file.getName();
                    } else {
                        fileName = "";
                    }
                } catch (SecurityException e) {
                    ClassNames.error(logTag, "", e);
                }
                finally {
                    if (cursor != null) cursor.close();
                }
            }

            // A file Uri is consulted only when no display name was found, and its last segment is
            // URL-decoded first.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && TextUtils.isEmpty(fileName)) {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments.size() != 0) {
                    // keep only the name, so a decoded segment cannot leave the target directory
                    fileName = new File(URLDecoder.decode(pathSegments.get(pathSegments.size() - 1))).getName();
                }

            }

            if (TextUtils.isEmpty(fileName)) {
                if (contentType == ContentType.Atm)
                    fileName = BroadcastActions.routeFileName.get(false);
                if (contentType == ContentType.Fav)
                    fileName = BroadcastActions.favoritesFileName.get(false);
            }

            f = new File(dir, fileName);
            // Example: if home.fav exists, its last four characters are cut and home0.fav,
            // home1.fav and so on are tried; after 100 tries the last candidate is used whether or
            // not it exists.
            if (contentType == ContentType.Fav) {
                int i = 0;
                while (f.exists() && i < 100) {
                    String newFileName = fileName.substring(0, fileName.length() - 4) + i + ".fav";
                    f = new File(dir, newFileName);
                    i++;
                }

            }

            // The output file is created before the input is opened, so a failing open leaves an
            // empty file at f.
            out = new FileOutputStream(f);
            is = AppBase.getAppCtx().getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

        } catch (FileNotFoundException e) {
            ClassNames.error(logTag, "", e);
        } catch (IOException e) {
            ClassNames.error(logTag, "", e);
        } catch (SecurityException e) {
            ClassNames.error(logTag, "", e);
        } catch (Exception e) {
            ClassNames.error(logTag, "", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ClassNames.error(logTag, "", e);
                }
            }
        }

        // f is set before any byte is copied, so a failed copy still returns its path; only a
        // failure before the name is resolved returns an empty string.
        return f != null ? f.getAbsolutePath() : "";
    }
}
