package pl.galnovex.cbui.radio.persistent.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import java.util.Set;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.persistent.notifications.model.NewChannelNotification;
import unnamed.AppServices;
import unnamed.ChannelItem;

/** CB notifications: on a fresh install, another user's new channel is hidden and shown as a notification at once. */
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
}
