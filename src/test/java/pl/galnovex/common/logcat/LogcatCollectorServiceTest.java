/*
 * Checks that enabling and starting the collector through its controller starts
 * LogcatCollectorService, and that the running service answers a status query sent over a
 * Messenger. The test takes the service's start intent from the application shadow, builds the
 * service from that intent, binds to it, and drains the main looper so the reply arrives before
 * the assertion.
 */
package pl.galnovex.common.logcat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.core.logcat.LogcatCollectorServiceController;

/** Log collection: the app starts the collector service, which answers a status query (this build's collector is the first commit's disabled one). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LogcatCollectorServiceTest {

    @Test
    public void startedServiceReportsTheCollectorState() throws RemoteException {
        LogcatCollectorServiceController.getInstance().setEnabled(true);
        LogcatCollectorServiceController.getInstance().start();
        // getNextStartedService removes intents in the order they were started, so the loop below
        // discards the other services the app started until the collector's intent comes up.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (start != null && !LogcatCollectorService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(LogcatCollectorService.class.getName(), start.getComponent().getClassName());

        // create and then startCommand run the service's start path with the same intent before it
        // is bound.
        LogcatCollectorService service = Robolectric.buildService(LogcatCollectorService.class, start).create().startCommand(0, 1).get();
        // The anonymous handler below can only write through an effectively final holder, hence
        // the AtomicReference.
        AtomicReference<String> status = new AtomicReference<>();
        Message query = Message.obtain(null, 1);
        query.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                status.set(msg.getData().getString("status"));
            }
        });
        new Messenger(service.onBind(start)).send(query);
        // The reply handler runs on the main looper; without this idle, status would still be null
        // at the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("DISABLED", status.get());
    }
}
