/*
 * Starts the online status service the way the app starts it, waits for its first broadcast, and
 * checks the action and the status object it carries. The class installs no engine shadow of its
 * own, so the status is the one the default setup yields: 0 permille.
 */
package pl.galnovex.common.online.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.util.PrefKeys;

/** Online status: the service, started as AppBase.startServices starts it, broadcasts the engine's online status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OnlineStatusServiceTest {

    @Test
    public void theFirstStatusIsBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() followed by startCommand(0, 1) runs onCreate and then one onStartCommand with
        // no flags and start id 1.
        ServiceController<OnlineStatusService> service = Robolectric.buildService(OnlineStatusService.class,
                new Intent(app, OnlineStatusService.class)).create().startCommand(0, 1);
        // Up to 250 rounds of 20 ms, about five seconds. Idling the main looper each round lets a
        // broadcast queued by the service be delivered.
        for (int n = 0; n < 250 && shadowOf(app).getBroadcastIntents().isEmpty(); n++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();

        // Only the first broadcast is checked.
        Intent report = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(PrefKeys.IntentActions.onlineDownloadStatusAction, report.getAction());
        // the engine stand-in loads nothing: 0 permille
        assertEquals(new OnlineStatus(0), report.getSerializableExtra(PrefKeys.IntentExtras.onlineDownloadStatusReport));
        // Runs onDestroy through the controller that started the service.
        service.destroy();
    }
}
