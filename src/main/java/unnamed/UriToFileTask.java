/*
 * Copies a file picked through a content or file Uri into an app directory on a background thread,
 * then reports the copied path, or an error, to a SettingsListener. tryToHandleUriPick works out a
 * file name from the provider columns, the Uri path or a per-type default. It infers the FileType
 * from the extension when the type is Unknown, picks the destination directory by type and streams
 * the bytes over. When the copy does not finish, copyFromCache copies the provider path found
 * under the external directory instead. The handled flag tells onPostExecute that the callback was
 * already invoked from the worker thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

public class UriToFileTask extends AsyncTask<Uri, Void, String> {
    public String tag = LogUtils2.tagFor(UriToFileTask.class);
    public SettingsListener callback;

    public String fallbackPath;
    public FileType fileType;
    /**
     * Set only when a file Uri cannot be opened; onPostExecute then skips onListenerAttached.
     */
    public boolean handled = false;

    public UriToFileTask(
        SettingsListener callback,
        FileType fileType,
        String fallbackPath
    ) {
        this.callback = callback;
        this.fileType = fileType;
        this.fallbackPath = fallbackPath;
    }

    @Override public String doInBackground(Uri... args) {
        // Only the first Uri passed to execute is processed.
        return tryToHandleUriPick(args[0]);
    }

    /**
     * Runs on the UI thread with the result of doInBackground; a null path reports the read-error
     * string resource with 0 as the value.
     */
    @Override public void onPostExecute(String filePath) {
        if (filePath != null) {
            if (!handled) {
                callback.onListenerAttached(filePath, fileType);
            }
        } else {
            String message = AppBase.getStringByResId(R.string.am_download_error_reading_file);
            callback.onIntValueChanged(message, 0);
        }
    }

    /**
     * fromFileStr is resolved relative to AppSettings2.getExternalDir(). Returns the destination's
     * absolute path only when the source exists and FileUtils2.copyFile reports success, and an
     * empty string otherwise, including when the directory or fromFileStr is null.
     */
    public String copyFromCache(String fromFileStr, String toFileStr) {
        File fromF = null;
        File toF;

        boolean ret = false;

        File cacheDir = AppSettings2.getExternalDir();
        if ((cacheDir != null) && (fromFileStr != null)) {
            fromF = new File(cacheDir + File.separator + fromFileStr);
            if (fromF.exists()) {
                toF = new File(toFileStr);
                ret = FileUtils2.copyFile(fromF, toF);
                if (ret) {
                    return toF.getAbsolutePath();
                }
            }
        }

        return "";
    }

    public final String tryToHandleUriPick(Uri uri) {
        String fileName = "";
        String filePathFromUri = null;

        InputStream is = null;
        FileOutputStream fos = null;

        File toFile = null;
        // stays false when the copy did not complete; the result then comes from copyFromCache
        boolean copied = false;

        try {
            String uriScheme = uri.getScheme();
            boolean contentScheme = "content".equals(uriScheme);

            if (contentScheme) {
                Cursor cursor = null;
                try {
                    cursor = AppBase.getAppCtx().getContentResolver().query(uri, new String[] { "_data", "_display_name" }, null, null, null);
                    if (cursor != null) {
                        fileName = "";
                        // _data is preferred and _display_name is the fallback column; either way,
                        // only the last path component becomes fileName.
                        int index = cursor.getColumnIndex("_data");
                        if (index == -1) {
                            index = cursor.getColumnIndex("_display_name");
                        }

                        if (index > -1) {
                            cursor.moveToFirst();

                            // On an empty cursor, moveToFirst fails and getString throws; the null
                            // then falls through to the _display_name read.
                            try {
                                filePathFromUri = cursor.getString(index);
                            } catch (CursorIndexOutOfBoundsException ignored) {
                                filePathFromUri = null;
                            }

                            // If this read throws too, the outer catch is reached before toFile is
                            // set, so the task yields null.
                            if (filePathFromUri == null) {
                                filePathFromUri = cursor.getString(cursor.getColumnIndex("_display_name"));
                            }

                            fileName = new File(filePathFromUri).getName();
                        }
                        cursor.close();
                    }
                } catch (SecurityException e) {
                    // keep whatever was read before access was refused
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            // For file Uris the name is the URL-decoded last path segment; an empty segment list
            // leaves fileName empty for the defaults below.
            if ("file".equals(uri.getScheme())) {
                if (TextUtils.isEmpty(fileName)) {
                    List<String> splittedUri = uri.getPathSegments();
                    if (splittedUri.size() != 0) {
                        fileName = new File(URLDecoder.decode(splittedUri.get(splittedUri.size() - 1))).getName();
                    }
                }
            }

            if (TextUtils.isEmpty(fileName)) {
                if (this.fileType == FileType.Atm) {
                    fileName = PrefKeys.AtmFileNames.atmFileName(false);
                }

                if (this.fileType == FileType.Fav) {
                    fileName = PrefKeys.FavFileNames.favFileName(false);
                }

                if (this.fileType == FileType.Gps) {
                    fileName = PrefKeys.GpsFileNames.newGpsFileName();
                }

                if (this.fileType == FileType.GpsRaw) {
                    fileName = PrefKeys.GpsFileNames.newGpsFileName();
                }
            }

            // Example: track.gps.raw does not end with .gps, so it reaches the .gps.raw branch and
            // becomes GpsRaw; a name matching no extension stays Unknown.
            if (this.fileType == FileType.Unknown) {
                if (fileName.endsWith(".fav")) {
                    this.fileType = FileType.Fav;
                } else if (fileName.endsWith(".gps")) {
                    this.fileType = FileType.Gps;
                } else if (fileName.endsWith(".gps.raw")) {
                    this.fileType = FileType.GpsRaw;
                } else if (fileName.endsWith(".atm")) {
                    this.fileType = FileType.Atm;
                }
            }

            // Atm and Unknown files go to the app cache directory, Fav to AppSettings2.getFavDir()
            // and both GPS types to AppSettings2.getGpsDir().
            File cacheDir = AppBase.getAppCtx().getCacheDir();
            if (fileType == FileType.Fav) {
                cacheDir = new File(AppSettings2.getFavDir());
            }
            if (fileType == FileType.Gps) {
                cacheDir = new File(AppSettings2.getGpsDir());
            }
            if (fileType == FileType.GpsRaw) {
                cacheDir = new File(AppSettings2.getGpsDir());
            }
            toFile = new File(cacheDir, fileName);

            // Example: if home.fav exists, home0.fav, home1.fav and so on are tried up to
            // home99.fav, each rebuilt from the original name; if all 100 are taken, home99.fav is
            // overwritten.
            if (fileType == FileType.Fav) {
                int fileNameIdx = 0;
                while (toFile.exists() && fileNameIdx < 100) {
                    String modedFileName = fileName.substring(0, fileName.length() - 4) + fileNameIdx + ".fav";
                    fileNameIdx++;

                    toFile = new File(cacheDir, modedFileName);
                }
            }

            // An existing Atm file is replaced, and the route queued for loading is cleared.
            if (fileType == FileType.Atm) {
                if (toFile.exists()) {
                    toFile.delete();
                }

                AppBase.setInitRouteToLoad("");
            }

            if ("file".equals(uri.getScheme())) {
                try {
                    is = new FileInputStream(uri.getPath());
                } catch (FileNotFoundException e) {
                    handled = true;
                    callback.onUriPicked(uri, fallbackPath);
                    return toFile.getAbsolutePath();
                }
            } else {
                ContentResolver cr = AppBase.getAppCtx().getContentResolver();
                is = cr.openInputStream(uri);
            }

            // Opening the output creates or truncates toFile before any byte is read.
            fos = new FileOutputStream(toFile);

            // A null stream from the ContentResolver leaves an empty file that still counts as
            // copied.
            if (is != null) {
                byte[] b = new byte[1024];

                int numRead = 0;
                // Copies in 1 KB chunks until read returns 0 or -1.
                while ((numRead = is.read(b)) > 0) {
                    fos.write(b, 0, numRead);
                }
            }

            copied = true;
        } catch (SecurityException e) {
            // handled by the copyFromCache fallback below
        } catch (Exception e) {
            // handled by the copyFromCache fallback below
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException ignored) {
            }
        }

        // toFile is null only when an exception came before the destination was chosen, and then
        // the task reports null.
        String retPath = null;
        if (copied) {
            retPath = toFile != null ? toFile.getAbsolutePath() : null;
        } else {
            retPath = toFile != null ? copyFromCache(filePathFromUri, toFile.getAbsolutePath()) : null;
        }

        return retPath;
    }

    /**
     * Unknown makes tryToHandleUriPick infer the type from the file extension.
     */
    public enum FileType {
        Unknown, Atm, Fav, Gps, GpsRaw
    }
}
