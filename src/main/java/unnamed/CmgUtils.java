package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.HttpResponseCache;
import android.util.DisplayMetrics;

import com.belmenix.cmg.model.CmgResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers of the CMG module: downloads (through an HTTP cache), picture sizes, the device kind.
 */
public final class CmgUtils {

    public static void initialize(Context context) {
        if (HttpResponseCache.getInstalled() == null) {
            try {
                HttpResponseCache.install(new File(context.getCacheDir(), "cmg"), 10 * 1024 * 1024);
            } catch (IOException e) {
                CmgLog.warn("n7.cmg.Utils", "No HTTP cache: " + e);
            }
        }
    }

    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * A message without a notification part shows none.
     */
    public static boolean skipsNotification(CmgResponse message) {
        return message.notification == null;
    }

    /**
     * The bytes at the address, or null when it cannot be read.
     */
    public static byte[] downloadBytes(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            CmgLog.warn("n7.cmg.Utils", "Download failed: " + url);
            return null;
        }
    }

    public static Bitmap loadBitmap(String url) {
        byte[] bytes = downloadBytes(url);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap scaleToIconSize(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        Resources resources = context.getResources();
        return Bitmap.createScaledBitmap(bitmap, resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
            resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height), true);
    }

    /**
     * A picture wider than the screen is scaled down to its width; a smaller one is returned as is.
     */
    public static Bitmap scaleBigPicture(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (bitmap.getWidth() <= metrics.widthPixels) {
            return bitmap;
        }
        int height = bitmap.getHeight() * metrics.widthPixels / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, metrics.widthPixels, Math.max(1, height), true);
    }

    /**
     * Downloads the dialog's HTML page into the files directory and names it in the "filename"
     * extra that ActivityDialog shows; without it the dialog is shown plain.
     */
    public static void setDialogLink(Context context, String link, Intent intent) {
        byte[] page;
        try {
            page = downloadBytes(link);
        } catch (RuntimeException e) {
            page = null;
        }
        if (page == null) {
            return;
        }
        String fileName = "cmg_dialog_" + System.currentTimeMillis() + ".html";
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(page);
            intent.putExtra("filename", fileName);
        } catch (IOException e) {
            CmgLog.warn("n7.cmg.Utils", "Cannot save dialog page: " + e);
        }
    }

    public static void postJson(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
    }
}
