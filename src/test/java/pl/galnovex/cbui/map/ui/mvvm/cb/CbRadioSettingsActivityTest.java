/*
 * Two Robolectric tests drive the CB settings screen. The first stores a volume of 0.5 in the
 * "cb_radio" preferences before the screen is built. It then reads the first row's value and
 * presses its left control, and clicks the second row to turn audio focus off. The second starts a
 * loopback HttpServer whose every reply is a login answer carrying an avatar with URL templates,
 * and points the radio client at it. It then opens the avatar menu and checks that the turn and
 * remove actions arrive at paths with the session id and avatar id filled in.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.common.util.lambda.Producer;
import unnamed.RadioSettings;

/** CB settings: the rows change what the radio plays with (receive volume, audio focus) and show the stored volume; the avatar actions reach the CB server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioSettingsActivityTest {

    @Test
    public void theRowsShowAndChangeWhatTheRadioPlaysWith() {
        // commit() writes synchronously, so the volume is already stored when setup() builds the
        // screen and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cb_radio", Context.MODE_PRIVATE).edit().putFloat("cb_volume", 0.5f).commit();
        // CbNavigationViewModel.openSettings starts the screen with a plain intent; the rows are the root container's.
        ActivityController<CbRadioSettingsActivity> controller = Robolectric.buildActivity(CbRadioSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioSettingsActivity.class)).setup();
        CbRadioSettingsActivity screen = controller.get();
        // Draining the main looper runs work the screen posted during setup, so the rows are bound
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = screen.binding.rootContainer;

        View volume = rows.getChildAt(0);
        // The stored 0.5 is shown as a whole percentage, "50%".
        assertEquals("50%", ((TextView) volume.findViewById(R.id.settingValue)).getText().toString());
        volume.findViewById(R.id.settingLeft).performClick();
        // From the stored 0.5, one press of the left control yields exactly 0.25; the zero
        // tolerance makes any other step fail.
        assertEquals(0.25f, RadioSettings.getInstance().getVolumeProducer().produce(), 0f);

        rows.getChildAt(1).findViewById(R.id.settingRow).performClick();
        // Only the state after the click is asserted, not the state before it.
        assertFalse(RadioSettings.getInstance().isAudioFocusEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void turningAndRemovingTheAvatarReachTheAvatarServer() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port on loopback; the real port is read back through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, so the login and the avatar calls share this
        // handler and all their paths are recorded.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // The login reply carries the user's avatar with its URL templates.
            String av = "http://127.0.0.1:" + server.getAddress().getPort() + "/av/";
            // Tracing the asserted paths, {s} in urlSet becomes the session id 42 from this same
            // reply and {*} becomes an action with the avatar id, e.g. "rot90cw:av7".
            byte[] body = ("{\"status\":\"OK\",\"id\":42,\"timeout\":20000,\"avatar\":{\"id\":\"av7\",\"urlGet\":\"" + av
                    + "get/{*}\",\"urlSet\":\"" + av + "set/{s}/{*}\"}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The producer returned here is handed back to RadioSettings in the finally block, after
        // the server is stopped.
        Producer<ClientParams.Builder> cbServer = CbRadioActivityTest.pointClientAt(server);
        try {
            // The screen starts the radio client, whose login hands it the user and the avatar service.
            ActivityController<CbRadioSettingsActivity> controller = Robolectric.buildActivity(CbRadioSettingsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CbRadioSettingsActivity.class)).setup();
            CbRadioSettingsActivity screen = controller.get();
            // The avatar actions are clicked only once both the avatar service and the current
            // user have arrived from the login.
            CbRadioUsersActivityTest.until(() -> screen.avatarViewModel.getAvatarService().getValue() != null
                    && screen.avatarViewModel.getCurrentUser().getValue() != null);
            // Clicking the avatar image opens the menu whose turn and remove items are then looked
            // up on the screen.
            screen.binding.avatarImage.performClick();
            screen.findViewById(R.id.avatarTurn).performClick();
            screen.findViewById(R.id.avatarRemove).performClick();
            // The wait is on the remove request, the last one sent; the turn request is then
            // checked beside it.
            CbRadioUsersActivityTest.until(() -> requests.contains("/av/set/42/remove:av7"));
            // The recorded paths are the failure message, so a mismatch shows what the server
            // actually received.
            assertTrue(requests.toString(), requests.contains("/av/set/42/rot90cw:av7") && requests.contains("/av/set/42/remove:av7"));
            controller.pause().stop().destroy();
        } finally {
            server.stop(0);
            RadioSettings.getInstance().setClientParamsProducer(cbServer);
        }
    }
}
