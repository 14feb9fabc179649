package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.common.radio.CbUrlActivity;
import pl.galnovex.common.util.lambda.Producer;
import unnamed.AppServices;
import unnamed.RadioSettings;

/**
 * Talk on CB channels, opened from an invitation link. A class of its own: the radio's client is process-wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioLinkLoginTest {

    @Test
    public void openingTheScreenFromALinkStartsOneClient() throws Exception {
        List<String> logins = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/v1/login/")) {
                logins.add(exchange.getRequestURI().getPath());
            }
            byte[] body = "{\"status\":\"OK\",\"id\":42,\"timeout\":20000}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Producer<ClientParams.Builder> cbServer = CbRadioActivityTest.pointClientAt(server);
        try {
            // An invitation link brings the app to the front; CbUrlActivity starts the screen with a plain intent.
            ActivityController<CbUrlActivity> link = Robolectric.buildActivity(CbUrlActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("autocb://invitation/X1"))).setup().pause();
            // onCreate starts the client. onStart's refresh logs a connected client in again, or restarts one that
            // is not connected yet (which may or may not have logged in by then), so the client that onCreate
            // starts is watched on its own first: a second client beside it logs in at once.
            ActivityController<CbRadioActivity> controller = Robolectric.buildActivity(CbRadioActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).create();
            CbRadioUsersActivityTest.until(() -> !logins.isEmpty());
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals(1, logins.size());
            controller.start().postCreate(null).resume().visible();
            link.stop().destroy();
            CbRadioUsersActivityTest.until(() -> ((CbRadioImpl) AppServices.get()).voiceService.get().isConnected());
            assertTrue(((CbRadioImpl) AppServices.get()).voiceService.get().isConnected());
            controller.pause().stop().destroy();
        } finally {
            server.stop(0);
            RadioSettings.getInstance().setClientParamsProducer(cbServer);
        }
    }
}
