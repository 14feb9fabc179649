/*
 * The first test sends a real INSTALL_REFERRER broadcast, so it depends on the receiver being
 * registered in the manifest. It then reads the tracker's shared preferences. The second test
 * calls the receiver directly with a context whose resources return a local HttpServer's address
 * for the tracker URL. It then parses the JSON body the tracker posted. Afterwards the tracker's
 * static instance is cleared by reflection.
 */
package com.dalvavel.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ReferrerTracker;

/** Install attribution: the store's INSTALL_REFERRER broadcast reaches the manifest receiver, which records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerReceiverTest {

    @Test
    public void referrerAndItsExtrasAreRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every extra besides "referrer" is expected to end up in the stored extras JSON, and
        // campaign is the one that gets checked.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=shop")
                .putExtra("campaign", "spring"));
        // sendBroadcast only queues delivery on the main looper, and idling it runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences recorded = app.getSharedPreferences("dalvavel_tracker", Context.MODE_PRIVATE);
        assertEquals("utm_source=shop", recorded.getString("InstallationReferrer", null));
        // The extras are stored as a JSON string. The "{}" default makes a missing value fail at
        // getString("campaign") with a JSONException.
        assertEquals("spring", new JSONObject(recorded.getString("InstallationReferrerExtras", "{}")).getString("campaign"));
    }

    @Test
    public void theExtrasStoredAfterSubmitGoOutWithTheReferrer() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port. The handler queues each request body and
        // answers 200 with -1, which means no response body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/install", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/install";
        // The tracker's server address is a setting: point it at the local server.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources base = app.getResources();
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == pl.galnovex.automapa.R.string.dalvavel_tracker_url ? url : super.getString(id);
                    }
                };
            }
        };
        try {
            // Calling onReceive directly is what gets the wrapped context, and so the local URL,
            // to the receiver.
            new DalvavelInstallReferrerReceiver().onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER")
                    .putExtra("referrer", "utm_source=shop")
                    .putExtra("campaign", "autumn"));
            shadowOf(Looper.getMainLooper()).idle();

            // The upload may run on another thread, so the test waits up to 10 s for it. If
            // nothing arrives, poll returns null and the test fails at this line.
            JSONObject sent = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            assertEquals("utm_source=shop", sent.getString("InstallationReferrer"));
            assertEquals("autumn", new JSONObject(sent.getString("InstallationReferrerExtras")).getString("campaign"));
        } finally {
            // Stops the server even when an assertion failed, so a port stays bound beyond this
            // test for no reason.
            server.stop(0);
            // The tracker keeps the preferences of the test that built it: let the next test build its own.
            Field instance = ReferrerTracker.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
