/*
 * Tests for the CB users screen, plus two static helpers the other tests in this package reuse.
 * snapshot builds a fixed channel list in a fresh ChannelManager and pushes it into the
 * CbRadioImpl held by AppServices. Its argument lists the session ids on channel 3 "trucks":
 * session 1 is "me", 5 is bob, 7 is ann and 9 is eve. until polls a condition while draining the
 * main looper. The first test watches the list grow as ann joins, then logs a VoiceService in to a
 * loopback server and likes bob. The second checks that the laid-out rows shrink when ann leaves.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cb.api.model.ChannelListData;
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.widget.UsersView;
import unnamed.AppServices;
import unnamed.ChannelManager;

/** CB users: the other users of the channel this session talks on are listed (one who leaves drops out); a like reaches the CB server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioUsersActivityTest {

    /** The client's channel list (fields as Channel/UserData map them) handed to the radio as a snapshot. */
    static void snapshot(String joined) throws Exception {
        // The new VoiceService here serves only for its ChannelManager; the data reaches the radio
        // through the read call below.
        ChannelManager channels = new VoiceService().getChannelManager();
        // The literal uses single quotes, which replace() turns into double quotes after the
        // string is joined. For example, joined "1,5" gives trucks the list [1,5], meaning me and
        // bob. Channel 4 "cars" always holds session 9, eve.
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','fullName':'Truckers','broadcasting':true,"
                + "'joined':[" + joined + "]},{'id':4,'name':'cars','joined':[9]}],'users':[{'name':'me','sids':[1]},"
                + "{'name':'bob','sids':[5]},{'name':'ann','sids':[7]},{'name':'eve','sids':[9]}]}").replace('\'', '"'),
                ChannelListData.class));
        CbRadioImpl radio = AppServices.get();
        // read hands the manager's channels, users and own user name to updateChannels, as the
        // radio would receive them.
        channels.read((all, users, userName) -> radio.updateChannels(false, all, users, userName));
    }

    /**
     * Tries up to 200 times with 25 ms sleeps, about five seconds in all. It returns quietly on
     * timeout, so each caller asserts afterwards.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more drain after the loop runs work posted by the last change, even when the
        // condition held at the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChannelsOtherUsersAreListedAndALikeReachesTheServer() throws Exception {
        // With sessions 1 and 5, the list holds only bob; session 1 is the user "me", who is not
        // listed.
        snapshot("1,5");
        // CbNavigationViewModel.openUsers starts the screen with a plain intent.
        CbRadioUsersActivity screen = Robolectric.buildActivity(CbRadioUsersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioUsersActivity.class)).setup().get();
        UsersView list = screen.findViewById(R.id.channelUsers);
        until(() -> list.users.size() == 1);
        snapshot("1,5,7"); // ann joins
        until(() -> list.users.size() == 2);
        // Ann is listed first although her session 7 comes after bob's 5, so the list order is not
        // the order of joining.
        assertEquals("[RadioUser[ann], RadioUser[bob]]", list.users.toString());

        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // The first request is answered as the login, with session id 42; every later one gets
            // a bare OK.
            byte[] body = (requests.size() == 1 ? "{\"id\":42,\"timeout\":20000}" : "{\"status\":\"OK\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ClientParams.Builder params = ClientParams.Builder.create("me");
        params.host = "127.0.0.1";
        // The port and altPort both point at the one loopback server, with secure off for plain
        // HTTP.
        params.port = params.altPort = server.getAddress().getPort();
        params.secure = false;
        VoiceService client = new VoiceService();
        client.init2(params.build(), RuntimeEnvironment.getApplication());
        // The like is sent only after this client has logged in and has session 42.
        until(client::isConnected);
        ((CbRadioImpl) AppServices.get()).voiceService.set(client); // as the radio keeps the client it logged in

        // The rating screen reads the rated user from these two extras.
        CbRateUserActivity rate = Robolectric.buildActivity(CbRateUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CbRateUserActivity.class).putExtra("EXTRA_USER_NAME_TO_RATE", "bob").putExtra("EXTRA_AVATAR_ID_TO_RATE", "")).setup().get();
        rate.findViewById(R.id.rateLike).performClick();
        // The rating screen finishing marks the end of the like, so the wait stops there.
        until(rate::isFinishing);
        // The server is stopped before the assertions, since there is no finally block to stop it
        // if they fail.
        server.stop(0);
        // The like's path carries the session id 42 from the login reply and the rated user's
        // name.
        assertTrue(requests.toString(), requests.contains("/v1/user/42/note/bob/LIKE.json"));
        assertEquals("You liked bob", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoLeavesTheChannelLeavesTheList() throws Exception {
        snapshot("1,5,7");
        ActivityController<CbRadioUsersActivity> controller = Robolectric.buildActivity(CbRadioUsersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioUsersActivity.class)).setup();
        UsersView list = controller.get().findViewById(R.id.channelUsers);
        until(() -> list.users.size() == 2);
        // An exact 800 by 800 measure and layout makes the RecyclerView create its rows, so
        // getChildCount reflects the data.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        snapshot("1,5"); // ann leaves: the list shrinks without an inconsistent row count
        until(() -> list.users.size() == 1);
        // A second layout after the shrink makes the child count follow the one remaining user.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        assertEquals(1, list.getChildCount());
        controller.pause().stop().destroy();
    }
}
