/*
 * Drives the CB radio screen against the shared CbRadioImpl from AppServices and checks the views.
 * Channel snapshots reach the radio through a ChannelManager, and voice events through
 * VoiceListener. Most tests install a RecordingClient as the radio's voice service; it reports
 * itself connected and records each call. close must run after each such test, because the radio
 * outlives the test. Waits go through CbRadioUsersActivityTest.until, since updates arrive from
 * other threads and through the main looper. The last test points the client parameters at a
 * closed local server and restores the former producer afterwards.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cb.api.model.ChannelListData;
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cb.client.VoiceThreadMessage;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.VoiceListener;
import pl.galnovex.common.util.lambda.Producer;
import unnamed.AppServices;
import unnamed.CbState;
import unnamed.ChannelManager;
import unnamed.MessageWithArgs;
import unnamed.RadioSettings;
import unnamed.VoiceWorker;

/** Talk on CB channels: the CB screen lists the radio's channels and, the first time, lays its tutorial over the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioActivityTest {

    /** The CB server's address is a field of the client parameters the radio settings produce: they now name the server; the former producer is returned. */
    static Producer<ClientParams.Builder> pointClientAt(HttpServer server) {
        // Returned so the caller can restore it. RadioSettings is a singleton, so a producer left
        // in place would reach later tests.
        Producer<ClientParams.Builder> former = RadioSettings.getInstance().getClientParamsProducer();
        RadioSettings.getInstance().setClientParamsProducer(() -> {
            ClientParams.Builder params = ClientParams.Builder.create("me");
            params.host = "127.0.0.1";
            // Port and altPort are both the server's port, so either one reaches it. secure false
            // matches plain HTTP.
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
        // Single quotes become double quotes before parsing. The JSON has channel 3, trucks,
        // broadcasting and joined by session 1, which belongs to user me.
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','broadcasting':true,"
                + "'joined':[1]}],'users':[{'name':'me','sids':[1]}]}").replace('\'', '"'), ChannelListData.class));
        CbRadioImpl radio = AppServices.get();
        // The manager's current channels, users and user name reach the radio in a single
        // updateChannels call.
        channels.read((all, users, userName) -> radio.updateChannels(false, all, users, userName));
        // cbView is set once the screen has reacted to the channels. The wait lasts up to 100 × 25
        // ms = 2.5 s.
        for (int i = 0; i < 100 && screen.cbView == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(screen.binding.channels.visibleChannels.isEmpty());
        assertNotNull(screen.cbView);
        // The first tutorial step is showing on top of the non-empty list.
        assertEquals(R.id.tutorial_first_image, screen.getRadioViewModel().getCurrentStep().getValue().getImageRes());
        controller.pause().stop().destroy();
    }

    /** A client connected to the CB server as far as the radio asks, recording the voice service calls it gets. */
    static class RecordingClient extends VoiceService {
        /**
         * Calls come from the radio's threads while the test reads them, hence copy-on-write. The
         * tests compare the entries in order, as one string.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        /**
         * Always connected, so the radio treats the channel as ready to talk without any server.
         */
        @Override public boolean isConnected() { return true; }
        @Override public void startRecord(int option) { calls.add("startRecord " + option); }
        @Override public void stopRecord2() { calls.add("stopRecord2"); }
        /**
         * Only records the call; neither callback is run.
         */
        @Override public void leaveChannel(String channelId, Runnable onSuccess, Runnable onFailure) { calls.add("leave " + channelId); }
    }

    /** The CB screen up, the radio's client the given one, with "me" (session 1) on the broadcasting "trucks" (id 3) with bob (session 5). */
    static ActivityController<CbRadioActivity> talkOnTrucks(RecordingClient client) throws Exception {
        // Granted before setup so the talk button is allowed to start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<CbRadioActivity> controller = Robolectric.buildActivity(CbRadioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).setup();
        ((CbRadioImpl) AppServices.get()).voiceService.set(client);
        // The client is set on the radio after setup, replacing any client the screen's start
        // produced. The snapshot then puts me on trucks.
        snapshot(client, true);
        // Returns once the screen shows trucks as its channel.
        CbRadioUsersActivityTest.until(() -> "trucks".contentEquals(controller.get().binding.includedLayout.channel.getText()));
        return controller;
    }

    /**
     * With broadcasting true, sessions 1 (me) and 5 (bob) are joined. With false, only bob is
     * joined and the channel is not broadcasting; the leave test uses this as the server's list
     * after leaving.
     */
    static void snapshot(RecordingClient client, boolean broadcasting) throws Exception {
        ChannelManager channels = client.getChannelManager();
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','broadcasting':" + broadcasting
                + ",'joined':[" + (broadcasting ? "1,5" : "5") + "]}],'users':[{'name':'me','sids':[1]},{'name':'bob','sids':[5]}]}")
                .replace('\'', '"'), ChannelListData.class));
        CbRadioImpl radio = AppServices.get();
        channels.read((all, users, userName) -> radio.updateChannels(false, all, users, userName));
    }

    /**
     * Resets the recording while the client is still set, then clears the client, then destroys
     * the activity. It must follow every talkOnTrucks, since the radio is shared across tests.
     */
    static void close(ActivityController<CbRadioActivity> controller) {
        ((CbRadioImpl) AppServices.get()).resetRecording();
        ((CbRadioImpl) AppServices.get()).voiceService.set(null);
        controller.pause().stop().destroy();
    }

    @Test
    public void aSecondPressOfTheTalkButtonEndsTheTransmission() throws Exception {
        RecordingClient client = new RecordingClient();
        ActivityController<CbRadioActivity> controller = talkOnTrucks(client);
        CbRadioActivity screen = controller.get();
        try {
            // The first press asks the client for startRecord 20.
            screen.binding.recordButton.performClick();
            // The button shows recording only after this report.
            new VoiceListener(AppServices.get()).onLock(7); // the voice service: the transmission started
            CbRadioUsersActivityTest.until(() -> screen.binding.recordButton.recording);
            // A second press while recording stops rather than starting again, which gives
            // stopRecord2.
            screen.binding.recordButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[startRecord 20, stopRecord2]", client.calls.toString());
        } finally {
            close(controller);
        }
    }

    @Test
    public void theTalkingPanelCountsDownTheTalkTimeAllowed() throws Exception {
        ActivityController<CbRadioActivity> controller = talkOnTrucks(new RecordingClient());
        CbRadioActivity screen = controller.get();
        try {
            // The voice service's worker starts a transmission as the radio's startRecord(20) asks; the radio listens.
            VoiceService service = new VoiceService();
            VoiceListener listener = new VoiceListener(AppServices.get());
            service.setListener(listener);
            // A real VoiceWorker whose service reports to a listener on the radio.
            VoiceWorker worker = new VoiceWorker(service, RuntimeEnvironment.getApplication(), 1f);
            // Posted before the thread starts, so it is the first message the worker handles.
            worker.post(new MessageWithArgs(VoiceThreadMessage.START_RECORD, 20, 0));
            worker.getThread().start();
            CbRadioUsersActivityTest.until(() -> screen.binding.recordButton.recording);
            // The worker is ended once recording shows; join waits at most 5 s.
            worker.post(VoiceThreadMessage.EXIT);
            worker.getThread().join(5000);
            listener.onLevel(1); // one second of it
            // 20 seconds allowed minus the 1 reported leaves 19.
            CbRadioUsersActivityTest.until(() -> "19".contentEquals(screen.binding.includedLayout.timeLeft.getText()));
            assertEquals("19", screen.binding.includedLayout.timeLeft.getText().toString());
        } finally {
            close(controller);
        }
    }

    @Test
    public void aTransmissionCutByALostConnectionLetsTheNextPressTalk() throws Exception {
        RecordingClient client = new RecordingClient();
        ActivityController<CbRadioActivity> controller = talkOnTrucks(client);
        CbRadioActivity screen = controller.get();
        CbRadioImpl radio = AppServices.get();
        // The voice service's worker records as the radio's startRecord(20) asks; the radio listens.
        VoiceService service = new VoiceService();
        service.setListener(new VoiceListener(radio));
        VoiceWorker worker = new VoiceWorker(service, RuntimeEnvironment.getApplication(), 1f);
        // The service's worker is set before the drop below.
        service.workerRef.set(worker);
        worker.getThread().start();
        try {
            screen.binding.recordButton.performClick();
            // Sent after the press, as the radio's startRecord(20) would ask.
            worker.post(new MessageWithArgs(VoiceThreadMessage.START_RECORD, 20, 0));
            CbRadioUsersActivityTest.until(() -> radio.recordingState.get() == CbRadioImpl.RecordingButtonState.RECORDING);
            service.onReconnectRequired(true); // the connection drops while talking
            // The drop must bring the radio's button state back to IDLE.
            CbRadioUsersActivityTest.until(() -> radio.recordingState.get() == CbRadioImpl.RecordingButtonState.IDLE);
            snapshot(client, true); // connected again
            CbRadioUsersActivityTest.until(() -> "trucks".contentEquals(screen.binding.includedLayout.channel.getText()));
            screen.binding.recordButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Two startRecord calls and no stopRecord2: the press after the drop starts a new
            // transmission instead of stopping the one that was cut.
            assertEquals("[startRecord 20, startRecord 20]", client.calls.toString());
        } finally {
            // The worker is ended even if an assert failed; join waits at most 5 s.
            worker.post(VoiceThreadMessage.EXIT);
            worker.getThread().join(5000);
            radio.uiHandler.removeCallbacksAndMessages(null); // the drop's client restart, 2 s on
            close(controller);
        }
    }

    @Test
    public void aTalkerWhoStopsLeavesTheTalkingPanel() throws Exception {
        ActivityController<CbRadioActivity> controller = talkOnTrucks(new RecordingClient());
        CbRadioActivity screen = controller.get();
        try {
            VoiceListener listener = new VoiceListener(AppServices.get());
            listener.onProgress(5, 9, 3); // the voice service: bob's message on trucks starts playing
            // The talking panel names bob, the user holding session 5 in the snapshot.
            CbRadioUsersActivityTest.until(() -> "bob".contentEquals(screen.binding.includedLayout.talkingUserName.getText()));
            listener.onStats(5, 9, 3, 100, 0); // and ends
            // The name is cleared once the stats end the message.
            CbRadioUsersActivityTest.until(() -> screen.binding.includedLayout.talkingUserName.length() == 0);
            assertEquals("", screen.binding.includedLayout.talkingUserName.getText().toString());
        } finally {
            close(controller);
        }
    }

    @Test
    public void leavingTheChannelClearsItFromTheScreen() throws Exception {
        RecordingClient client = new RecordingClient();
        ActivityController<CbRadioActivity> controller = talkOnTrucks(client);
        CbRadioActivity screen = controller.get();
        try {
            // The provider is scoped to the screen, so this is the same ViewModel the screen uses.
            CbRadioViewModel radio = new ViewModelProvider(screen).get(CbRadioViewModel.class);
            ImmutableList<CbState> rows = radio.getStationList().getValue();
            radio.playStation(rows.get(rows.size() - 1)); // the channel list's standby row
            // Choosing standby asks the client to leave, passing "trucks" as the channel id.
            assertEquals("[leave trucks]", client.calls.toString());
            // The channel is cleared only after the server's list shows it no longer broadcasting.
            snapshot(client, false); // the server's list: nothing broadcasting
            CbRadioUsersActivityTest.until(() -> screen.binding.includedLayout.channel.length() == 0);
            assertEquals("", screen.binding.includedLayout.channel.getText().toString());
            // With no channel, the ViewModel's state is Stopped.
            assertTrue(radio.getState().getValue() instanceof CbState.Stopped);
        } finally {
            close(controller);
        }
    }

    @Test
    public void leavingTheAppWhileTheServerIsDownStartsNoClientInTheBackground() throws Exception {
        // The CB server is down: each login is refused, and the radio restarts its client 2 s after each.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The former producer is kept so that the finally block can restore it.
        Producer<ClientParams.Builder> former = pointClientAt(server);
        server.start();
        // The port was bound and is now closed, so logins to it fail.
        server.stop(0);
        CbRadioImpl radio = AppServices.get();
        ActivityController<CbRadioActivity> controller = Robolectric.buildActivity(CbRadioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).setup();
        try {
            // idle runs what is due, so a restart (what 1) still queued after it is a reconnect, 2 s on
            for (int i = 0; i < 200; i++) {
                // Each idle runs only the messages that are due, so a restart still queued
                // afterwards is one set for later. The loop waits up to 200 × 25 ms = 5 s.
                shadowOf(Looper.getMainLooper()).idle();
                if (radio.uiHandler.hasMessages(1)) break;
                Thread.sleep(25);
            }
            assertTrue(radio.uiHandler.hasMessages(1));
            controller.pause().stop(); // the user leaves the app, and the process lifecycle stops the client starter:
            // Calls the starter's onStop directly, as the process lifecycle would when the user
            // leaves the app.
            radio.clientStarter.get().onStop(ProcessLifecycleOwner.get());
            // Stopping clears the voice service at once.
            assertNull(radio.voiceService.get());
            // 3 s of looper time covers the 2 s restart. The service must still be null, so the
            // queued restart started no client.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(radio.voiceService.get());
        } finally {
            controller.destroy();
            // Drops any restarts still queued, so none run in later tests.
            radio.uiHandler.removeCallbacksAndMessages(null);
            radio.releaseClient();
            // Restores the producer on the singleton settings for the tests that follow.
            RadioSettings.getInstance().setClientParamsProducer(former);
        }
    }
}
