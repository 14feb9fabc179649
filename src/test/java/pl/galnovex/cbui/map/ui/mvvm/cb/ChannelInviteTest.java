/*
 * Robolectric tests for creating channels and inviting users, built on the snapshot and until
 * helpers of CbRadioUsersActivityTest. recording builds a loopback server that logs the client in
 * as session 42 and records every request. usersScreenOn starts that server, logs a VoiceService
 * in and installs it in the radio. It then pushes a snapshot with me and bob on "trucks" and opens
 * the users screen once its view model has a state. The tests drive dialogs found by fragment tag,
 * launch pickers from the intents the screens start, and check either the intents sent out or the
 * requests recorded. tap lays the list out and clicks the row of a named user.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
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
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelViewModel;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.widget.UsersView;
import unnamed.AppServices;
import unnamed.ChannelManager;

/** Create channel and invite: a new channel asks for users; a tapped channel user gets the invitation; a picked one is invited, and unpicked by a second tap; a new channel shows Done, no spinner; a draft left is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ChannelInviteTest {

    @Test
    public void aTappedChannelUserIsSentTheInvitation() throws Exception {
        CbRadioUsersActivityTest.snapshot("1,5"); // this session talks on "trucks" with bob
        // CbNavigationViewModel.openUsers starts the screen with a plain intent.
        ActivityController<CbRadioUsersActivity> controller = Robolectric.buildActivity(CbRadioUsersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioUsersActivity.class)).setup();
        CbRadioUsersActivity screen = controller.get();
        UsersView list = screen.findViewById(R.id.channelUsers);
        // Bob is the only row, since session 1 is the user's own.
        CbRadioUsersActivityTest.until(() -> list.users.size() == 1);
        // Measuring and laying out the list creates its view holders; without it,
        // findViewHolderForAdapterPosition has no row for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        // The click goes to the itemRow view inside the row, not to the row's root view.
        row.itemView.findViewById(R.id.itemRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity takes the intent the screen started, here a chooser wrapping the
        // send intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no invitation sent", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The invitation text sits on the wrapped intent in EXTRA_INTENT, not on the chooser
        // itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Hi bob, join my CB channel [trucks] Truckers.", text); // the shown channel's name and full name
        controller.pause().stop().destroy();
    }

    @Test
    public void aUserPickedForTheShownChannelIsInvited() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // recording only builds the server; usersScreenOn starts it after the handler is in place.
        HttpServer server = recording(requests);
        ActivityController<CbRadioUsersActivity> controller = usersScreenOn(server);
        CbRadioUsersActivity screen = controller.get();
        // The add-users button moves the shown channel on to picking users: the picker opens.
        screen.findViewById(R.id.channelAddUsers).performClick();
        // Robolectric does not launch the picker by itself, so the test builds it from the intent
        // the users screen started, extras included.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CbChannelUserPickerActivity> pickerController = Robolectric.buildActivity(CbChannelUserPickerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        CbChannelUserPickerActivity picker = pickerController.get();
        UsersView list = picker.findViewById(R.id.userList);
        CbRadioUsersActivityTest.until(() -> list.users.size() == 2); // ann and eve, not in "trucks"
        tap(list, "ann");
        picker.findViewById(R.id.userPickerDone).performClick();
        // The wait matches any request containing "invite.json"; the exact path and body are
        // asserted after the server stops.
        CbRadioUsersActivityTest.until(() -> requests.toString().contains("invite.json"));
        server.stop(0);
        // Pressing Done finishes the picker as well as sending the invitation.
        assertTrue(picker.isFinishing());
        // Each entry is method, path and body, so this checks the POST to channel trucks for
        // session 42 with only ann in the users array.
        assertTrue(requests.toString(), requests.contains("POST /v1/channel/42/trucks/invite.json {\"users\":[\"ann\"]}"));
        pickerController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewChannelWithoutUsersOpensTheUserPicker() throws Exception {
        // CbRadioBinding's new-channel button -> CbNavigationViewModel.openNewChannel: a plain intent.
        ActivityController<NewChannelActivity> controller = Robolectric.buildActivity(NewChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChannelActivity.class)).setup();
        NewChannelActivity screen = controller.get();
        // The empty-channel prompt is a dialog fragment shown under this tag once the screen is
        // set up; the test waits for it to appear.
        CbRadioUsersActivityTest.until(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_EMPTY_CHANNEL_DIALOG_TAG") != null);
        DialogFragment empty = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DIALOG_EMPTY_CHANNEL_DIALOG_TAG");
        assertNotNull(empty);
        ((AlertDialog) empty.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is started for a result, so it is recorded among the started-for-result
        // intents, with its request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(NewChannelUserPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started with request code 1.
        assertEquals(1, picker.requestCode);
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewChannelShowsDoneAndNoEndlessSpinner() throws Exception {
        // NewChannelViewModel's first-commit "loading" flag is set once: the spinner shows until the first state.
        ActivityController<NewChannelActivity> controller = Robolectric.buildActivity(NewChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChannelActivity.class)).setup();
        NewChannelActivity screen = controller.get();
        // The first state from the view model ends loading, after which the spinner must be hidden
        // and Done shown.
        CbRadioUsersActivityTest.until(() -> screen.cbChannelViewModel.getState().getValue() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.channelLoading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.channelDone).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewChannelLeftWithoutCreatingOpensEmptyAgain() throws Exception {
        ActivityController<NewChannelActivity> controller = Robolectric.buildActivity(NewChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChannelActivity.class)).setup();
        NewChannelActivity screen = controller.get();
        // The negative button closes the empty-channel prompt without opening the picker.
        CbRadioUsersActivityTest.until(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_EMPTY_CHANNEL_DIALOG_TAG") != null);
        ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DIALOG_EMPTY_CHANNEL_DIALOG_TAG"))
                .getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        screen.cbChannelViewModel.showPrompt(screen.cbChannelViewModel.getState().getValue(), "ab", "Alpha"); // the name dialog's OK
        // The channelName view shows the full name "Alpha", not the short name "ab".
        CbRadioUsersActivityTest.until(() -> "Alpha".contentEquals(((TextView) screen.findViewById(R.id.channelName)).getText()));
        screen.onBackPressed(); // "Leave without creating the channel?" -> Leave
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DIALOG_EXIT_DIALOG_TAG"))
                .getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving finishes the screen; the draft is then checked on a fresh screen.
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // A fresh screen shows whether the draft outlived the one left behind.
        ActivityController<NewChannelActivity> again = Robolectric.buildActivity(NewChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChannelActivity.class)).setup();
        CbRadioUsersActivityTest.until(() -> again.get().cbChannelViewModel.getState().getValue() != null);
        // The fresh screen shows the empty default name and reports no unsaved changes, so "Alpha"
        // was not kept.
        assertEquals("Channel without users", ((TextView) again.get().findViewById(R.id.channelName)).getText().toString());
        assertFalse(((NewChannelViewModel) again.get().cbChannelViewModel).hasUnsavedChanges());
        again.pause().stop().destroy();
    }

    @Test
    public void theShareButtonAppearsWithTheInvitationLink() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Replies are chosen by path: the login gets session 42, trucks' create.json gets the
            // link id "abc123", and every other request gets an empty data list.
            byte[] body = (path.startsWith("/v1/login/") ? "{\"status\":\"OK\",\"id\":42,\"timeout\":20000}"
                    : path.endsWith("/ch/trucks/create.json") ? "{\"status\":\"OK\",\"data\":\"abc123\"}" : "{\"status\":\"OK\",\"data\":[]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // This server is not started here; usersScreenOn starts it.
        ActivityController<CbRadioUsersActivity> controller = usersScreenOn(server);
        CbRadioUsersActivity screen = controller.get();
        // The share button opens the invitation dialog under DIALOG_INVITATION_DIALOG_TAG.
        screen.findViewById(R.id.channelShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_INVITATION_DIALOG_TAG")).getDialog();
        // android.R.id.message is the AlertDialog's own message view, where the link is shown.
        TextView message = dialog.findViewById(android.R.id.message);
        CbRadioUsersActivityTest.until(() -> "autocb://invitation/abc123".contentEquals(message.getText()));
        server.stop(0);
        assertEquals("autocb://invitation/abc123", message.getText().toString());
        // The link came after the dialog was shown: its Share button must show up with it.
        android.widget.Button share = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("Share", share.getText().toString());
        // Pressing Share starts a chooser whose wrapped intent carries the link as its text.
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals("autocb://invitation/abc123", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPickedUserWhoJoinedAnotherChannelIsUnpickedByASecondTap() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = recording(requests);
        ActivityController<CbRadioUsersActivity> controller = usersScreenOn(server);
        controller.get().findViewById(R.id.channelAddUsers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CbChannelUserPickerActivity> pickerController = Robolectric.buildActivity(CbChannelUserPickerActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        CbChannelUserPickerActivity picker = pickerController.get();
        UsersView list = picker.findViewById(R.id.userList);
        CbRadioUsersActivityTest.until(() -> list.users.size() == 2); // ann and eve
        tap(list, "ann");
        // Both users are now picked before the channel change arrives.
        tap(list, "eve");
        // ann joins "cars" while picked: her row is now a new user of the next snapshot.
        ChannelManager channels = new VoiceService().getChannelManager();
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','fullName':'Truckers','broadcasting':true,"
                + "'joined':[1,5]},{'id':4,'name':'cars','joined':[9,7]}],'users':[{'name':'me','sids':[1]},"
                + "{'name':'bob','sids':[5]},{'name':'ann','sids':[7]},{'name':'eve','sids':[9]}]}").replace('\'', '"'), ChannelListData.class));
        // The new list is pushed into the radio just as snapshot does.
        channels.read((all, users, userName) -> ((CbRadioImpl) AppServices.get()).updateChannels(false, all, users, userName));
        // The wait holds until ann's row reports the cars channel, so the following tap acts on
        // her new row.
        CbRadioUsersActivityTest.until(() -> list.users.stream().anyMatch(user -> user.isInChannel("cars") && user.getName().equals("ann")));
        tap(list, "ann"); // unpicks her
        // selectedUserIds holds user names, so after the second tap only eve stays picked.
        assertEquals("[eve]", list.selectedUserIds.toString());
        picker.findViewById(R.id.userPickerDone).performClick();
        CbRadioUsersActivityTest.until(() -> requests.toString().contains("invite.json"));
        server.stop(0);
        // Only eve is in the invitation body; ann's second tap removed her.
        assertTrue(requests.toString(), requests.contains("POST /v1/channel/42/trucks/invite.json {\"users\":[\"eve\"]}"));
        pickerController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    private static void tap(UsersView list, String name) {
        // The list is laid out on every tap so that each row's view holder exists before it is
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        // Every row whose name matches is clicked, and a name that is not listed clicks nothing.
        for (int i = 0; i < list.users.size(); i++) {
            if (list.users.get(i).getName().equals(name)) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemRow).performClick();
            }
        }
        // Draining the looper lets the click's effects show in the list before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A CB server that logs the client in (as session 42) and answers every later request with empty data, recording each. */
    private static HttpServer recording(List<String> requests) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/", exchange -> {
            // Reading the request body with readAllBytes puts it in the record, e.g. POST, the
            // invite path and {"users":["ann"]}.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes()));
            // Only the first request gets the login reply, so the client's login must be the first
            // request this server receives.
            byte[] body = (requests.size() == 1 ? "{\"status\":\"OK\",\"id\":42,\"timeout\":20000}" : "{\"status\":\"OK\",\"data\":[]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return server;
    }

    /** The users screen once the radio's client logged in to the server; this session talks on "trucks" with bob. */
    private static ActivityController<CbRadioUsersActivity> usersScreenOn(HttpServer server) throws Exception {
        // The server is started here, so callers create its context before calling.
        server.start();
        ClientParams.Builder params = ClientParams.Builder.create("me");
        params.host = "127.0.0.1";
        params.port = params.altPort = server.getAddress().getPort();
        params.secure = false;
        VoiceService client = new VoiceService();
        client.init2(params.build(), RuntimeEnvironment.getApplication());
        // The client is installed in the radio only after it has logged in.
        CbRadioUsersActivityTest.until(client::isConnected);
        ((CbRadioImpl) AppServices.get()).voiceService.set(client); // as the radio keeps the client it logged in
        CbRadioUsersActivityTest.snapshot("1,5"); // this session talks on "trucks" with bob
        ActivityController<CbRadioUsersActivity> controller = Robolectric.buildActivity(CbRadioUsersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioUsersActivity.class)).setup();
        // The screen is returned only once its view model has a state, so the buttons act on the
        // loaded channel.
        CbRadioUsersActivityTest.until(() -> controller.get().cbChannelViewModel.getState().getValue() != null);
        return controller;
    }
}
