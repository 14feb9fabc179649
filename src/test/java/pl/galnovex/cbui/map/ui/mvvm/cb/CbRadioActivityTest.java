package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.fasterxml.jackson.databind.ObjectMapper;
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
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cb.api.model.ChannelListData;
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.common.radio.CbUrlActivity;
import pl.galnovex.common.util.lambda.Producer;
import unnamed.AppServices;
import unnamed.ChannelManager;
import unnamed.RadioSettings;

/** Talk on CB channels: the CB screen lists the radio's channels and, the first time, lays its tutorial over the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioActivityTest {

    /** The CB server's address is a field of the client parameters the radio settings produce: they now name the server; the former producer is returned. */
    static Producer<ClientParams.Builder> pointClientAt(HttpServer server) {
        Producer<ClientParams.Builder> former = RadioSettings.getInstance().getClientParamsProducer();
        RadioSettings.getInstance().setClientParamsProducer(() -> {
            ClientParams.Builder params = ClientParams.Builder.create("me");
            params.host = "127.0.0.1";
            params.port = params.altPort = server.getAddress().getPort();
            params.secure = false;
            return params;
        });
        return former;
    }

    @Test
    public void theChannelsAreListedUnderTheTutorial() throws Exception {
        // CbUrlActivity starts the screen with a plain intent; its client start stops at the CB server (no keys here).
        ActivityController<CbRadioActivity> controller = Robolectric.buildActivity(CbRadioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).setup();
        CbRadioActivity screen = controller.get();

        // The client's channel list (fields as Channel/UserData map them) handed to the radio as a snapshot.
        ChannelManager channels = new VoiceService().getChannelManager();
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','broadcasting':true,"
                + "'joined':[1]}],'users':[{'name':'me','sids':[1]}]}").replace('\'', '"'), ChannelListData.class));
        CbRadioImpl radio = AppServices.get();
        channels.read((all, users, userName) -> radio.updateChannels(false, all, users, userName));
        for (int i = 0; i < 100 && screen.cbView == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(screen.binding.channels.visibleChannels.isEmpty());
        assertNotNull(screen.cbView);
        assertEquals(R.id.tutorial_first_image, screen.getRadioViewModel().getCurrentStep().getValue().getImageRes());
        controller.pause().stop().destroy();
    }

    @Test
    public void openingTheScreenFromALinkLogsInOnce() throws Exception {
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
        Producer<ClientParams.Builder> cbServer = pointClientAt(server);
        try {
            // An invitation link brings the app to the front; CbUrlActivity starts the screen with a plain intent.
            ActivityController<CbUrlActivity> link = Robolectric.buildActivity(CbUrlActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("autocb://invitation/X1"))).setup().pause();
            ActivityController<CbRadioActivity> controller = Robolectric.buildActivity(CbRadioActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).setup();
            link.stop().destroy();
            CbRadioUsersActivityTest.until(() -> logins.size() > 1);
            assertEquals(1, logins.size());
            assertTrue(((CbRadioImpl) AppServices.get()).voiceService.get().isConnected());
            controller.pause().stop().destroy();
        } finally {
            server.stop(0);
            RadioSettings.getInstance().setClientParamsProducer(cbServer);
        }
    }
}
