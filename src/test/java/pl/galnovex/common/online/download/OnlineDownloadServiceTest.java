/*
 * Starts the download service against an Engine shadow that reports country 12 as downloading,
 * queues that country, and waits for the service to post its progress notification. The shadow's
 * two methods together make the service see an active download: one names the country, and the
 * other returns a status report for whatever id is asked. Once the notification is there, its
 * content intent must be immutable and must target the offline map download list.
 */
package pl.galnovex.common.online.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.online.OfflineMapDownloadListActivity;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Offline country maps: while the engine downloads a country, the service shows its progress notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OnlineDownloadServiceTest.Engine.class})
public class OnlineDownloadServiceTest {

    // Replaces the engine's download queries so the service sees a download in progress.
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        @Implementation
        protected static int getDownloadingCountryId() {
            // Matches the id queued below, so the service's report lookup asks for 12.
            return 12;
        }

        @Implementation
        protected static CountryDownloadStatusReport getCoutryDownloadStatusReport(int id) {
            // Echoes the requested id into the report, with 21 as a fixed first value.
            return new CountryDownloadStatusReport(21, id);
        }
    }

    @Test
    public void aDownloadingCountryPostsTheProgressNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // as OfflineMapDownloadListActivity starts it; its connector queues the picked country
        OnlineDownloadService service = Robolectric.buildService(OnlineDownloadService.class,
                new Intent(app, OnlineDownloadService.class)).create().startCommand(0, 1).get();
        // Queues the same country the engine reports as downloading.
        service.queueCountry(12);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 250 rounds with 20 ms sleeps, about five seconds in all. Each round idles
        // the main looper so posts queued by the service reach the notification manager, which is
        // queried under id 2001.
        for (int n = 0; n < 250 && shadowOf(manager).getNotification(2001) == null; n++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        Notification progress = shadowOf(manager).getNotification(2001);
        // Fails if no notification with that id appeared within the polling window.
        assertNotNull(progress);
        // a PendingIntent without a mutability flag is refused for an app targeting Android 12+
        assertTrue(shadowOf(progress.contentIntent).isImmutable());
        assertEquals(OfflineMapDownloadListActivity.class.getName(),
                shadowOf(progress.contentIntent).getSavedIntent().getComponent().getClassName());
        // Calls onDestroy on the service itself, because the controller used to build it was not
        // kept.
        service.onDestroy();
    }
}
