/*
 * Adds new channels from other users to the radio's notification store, then opens the CB
 * notifications screen and answers them with its buttons. The radio comes from the shared
 * AppServices, so each test answers all it adds and leaves nothing for the next. afterStores waits
 * for work queued on AsyncTask's serial executor and then idles the main looper. It is called
 * after each step whose result reaches the screen through that path.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import java.util.Set;
import java.util.concurrent.FutureTask;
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
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.common.AppBase;
import unnamed.AppServices;
import unnamed.ChannelItem;

/**
 * CB notifications: another user's new channel is listed and shown; accepting it answers it: list and panel empty; after
 * a rotation Accept sends the "Always listen" shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbNotificationsActivityTest {

    /**
     * A task on SERIAL_EXECUTOR runs only after every task queued before it. So once get()
     * returns, earlier stores are done, and the idle then lets their results reach the views.
     */
    private static void afterStores() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewChannelIsListedAndAccepted() throws Exception {
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup(AppBase.getAutomapaDeviceId()); // the account group the screen's client start sets
        // Lets the group change settle before any channel is processed.
        afterStores();
        // TRU, trucks and bob are the values the panel message below is built from.
        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "trucks", "TRU", "trucks", 3, false, false, false, false, "bob", true)));

        // CbNavigationViewModel.openNotifications starts the screen with a plain intent.
        ActivityController<CbNotificationsActivity> controller = Robolectric.buildActivity(CbNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbNotificationsActivity.class)).setup();
        CbNotificationsActivity screen = controller.get();
        // Runs the screen's posted work so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = screen.findViewById(R.id.notificationList);
        // One row, titled New channel, with the panel showing that notification's message.
        assertEquals(1, list.getChildCount());
        assertEquals("New channel", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("TRU: trucks, from bob", ((TextView) screen.findViewById(R.id.notificationMessage)).getText().toString());

        screen.findViewById(R.id.notificationAccept).performClick();
        afterStores();
        // Answering removes the notification from the radio's active set. The screen follows with
        // an empty list, the empty label shown and the panel hidden.
        assertEquals(0, radio.notifications.activeNotifications.size());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notificationEmpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.notifToast).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPickedNotificationAnsweredGivesThePanelBackToTheNext() throws Exception {
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup(AppBase.getAutomapaDeviceId());
        afterStores();
        // The two channels are added in separate calls, from bob and from eve.
        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "trucks", "TRU", "trucks", 3, false, false, false, false, "bob", true)));
        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "cars", "CAR", "cars", 3, false, false, false, false, "eve", true)));

        ActivityController<CbNotificationsActivity> controller = Robolectric.buildActivity(CbNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbNotificationsActivity.class)).setup();
        CbNotificationsActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = screen.findViewById(R.id.notificationList);
        // Picking row 1 moves the cars notification into the panel.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = screen.findViewById(R.id.notificationMessage);
        assertEquals("CAR: cars, from eve", message.getText().toString());

        screen.findViewById(R.id.notificationAccept).performClick();
        afterStores();
        // After the picked notification is answered, one row is left and the panel falls back to
        // the trucks one.
        assertEquals(1, list.getChildCount());
        assertEquals("TRU: trucks, from bob", message.getText().toString());
        screen.findViewById(R.id.notificationReject).performClick(); // answers trucks: none left for the next test
        afterStores();
        // Rejecting also answers it, so the list ends empty.
        assertEquals(0, list.getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void theAlwaysListenShownAfterRotationIsTheOneSent() throws Exception {
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup(AppBase.getAutomapaDeviceId());
        afterStores();
        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "vans", "VAN", "vans", 3, false, false, false, false, "bob", true)));

        ActivityController<CbNotificationsActivity> controller = Robolectric.buildActivity(CbNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbNotificationsActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) controller.get().findViewById(R.id.acceptDataEditor)).getChildAt(0).performClick(); // "Always listen" off
        controller.recreate(); // rotated
        shadowOf(Looper.getMainLooper()).idle();
        CbNotificationsActivity screen = controller.get();
        // Read from the recreated activity: the switch state shown after recreation is the one the
        // accept must send.
        SwitchCompat alwaysListen = (SwitchCompat) ((ViewGroup) screen.findViewById(R.id.acceptDataEditor)).getChildAt(0);

        screen.findViewById(R.id.notificationAccept).performClick();
        afterStores();
        // The subscription to vans must match the switch as shown, whichever way recreation left
        // it.
        assertEquals(alwaysListen.isChecked(), radio.subscriptions.isSubscribed("vans"));
        controller.pause().stop().destroy();
    }
}
