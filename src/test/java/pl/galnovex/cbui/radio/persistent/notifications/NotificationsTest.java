package pl.galnovex.cbui.radio.persistent.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.persistent.notifications.model.NewChannelNotification;
import unnamed.AppServices;
import unnamed.ChannelItem;

/**
 * CB notifications: on a fresh install, another user's new channel is hidden and shown as a notification at once; a
 * stored file that cannot be read back holds nothing back either; another account group does not show the last
 * group's notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class NotificationsTest {

    @Test
    public void newForeignChannelIsNotifiedOnAFreshInstall() throws Exception {
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup("wu:42"); // as the radio's login sets the account group (nothing stored yet)
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded); // after the stores' loads
        loaded.get();

        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "trucks", "TRU", "trucks", 3, false, false, false, false, "bob", true)));

        assertEquals(1, radio.notifications.activeNotifications.size());
        assertTrue(radio.notifications.activeNotifications.peek() instanceof NewChannelNotification);
        assertEquals(1, radio.notifications.notificationCount.get());
        assertTrue(radio.channelStore.contains("trucks"));
    }

    @Test
    public void anUnreadableStoredFileDoesNotHoldBackNewNotifications() throws Exception {
        // the group's file cut short (the app stopped while writing it)
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cb_notifications_wu_7.ser")).close();
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup("wu:7");
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get();

        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "vans", "VAN", "vans", 3, false, false, false, false, "bob", true)));

        assertTrue(radio.notifications.activeNotifications.stream().anyMatch(n -> n.matches("vans")));
    }

    @Test
    public void anotherAccountGroupDoesNotShowTheLastGroupsNotifications() throws Exception {
        CbRadioImpl radio = AppServices.get();
        radio.radioState.setGroup("wu:8");
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get();
        radio.processNewChannels(Set.of((ChannelItem.Selectable) ChannelItem.Factory.createShared(
                "lorries", "LOR", "lorries", 3, false, false, false, false, "eve", true)));

        radio.radioState.setGroup("wu:9"); // a Map Cloud login with nothing stored for it yet
        FutureTask<Void> switched = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(switched);
        switched.get();

        assertFalse(radio.notifications.activeNotifications.stream().anyMatch(n -> n.matches("lorries")));
    }
}
