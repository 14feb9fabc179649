package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.galnovex.automapa.R;

/**
 * Keeps what is known about this install (the install referrer and its extras) and submits it to
 * the install tracker's server (a setting).
 */
public final class ReferrerTracker {
    private static ReferrerTracker instance;

    private final SharedPreferences preferences;

    private ReferrerTracker(Context context) {
        preferences = context.getSharedPreferences("dalvavel_tracker", Context.MODE_PRIVATE);
    }

    public static synchronized ReferrerTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ReferrerTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void put(TrackerKey key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

    /**
     * Sends everything recorded so far, in the background. What is recorded is read once the
     * caller is done (the referrer receiver stores the extras after it calls submit).
     */
    public void submit(Context context) {
        final String url = context.getString(R.string.dalvavel_tracker_url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                send(url, new JSONObject(preferences.getAll()));
            }
        });
    }

    private static void send(final String url, final JSONObject body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    Log.d("DalvavelTracker", "submitted: HTTP " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    Log.w("DalvavelTracker", "submit failed: " + e);
                }
            }
        }, "dalvavelTracker").start();
    }
}
