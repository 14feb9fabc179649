/*
 * Tests when RegistrationDialog appears and what its first button sends. freshProcess resets the
 * static state that survives between tests and gives the licence manager an executor that only
 * records each runnable, so no request leaves the test and its parameters can be read.
 * afterMailScreen confirms the e-mail screen over another screen, drives the lifecycle that closes
 * it, and returns the activity started within two seconds, or null if none was. The licence state
 * both tests start from is loaded by LoadedMap.loadLicenceUpToItsSave.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.ConfigurationMailActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import unnamed.ActivityQueueManager;
import unnamed.LicenceChecker;
import unnamed.LicenseManager;

/** Registration: a fresh install's expired trial is offered it when the e-mail screen closes; OK sends a standard one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RegistrationDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    /**
     * Runnables handed to the licence executor, in order; none of them is ever run.
     */
    private final List<Runnable> sent = new ArrayList<>();

    @Before
    public void freshProcess() {
        LicenseExpiredDialog.resetShown(); // Robolectric keeps statics between tests
        ActivityQueueManager.getInstance().cancelAll();
        // The unreachable flag is static state too, so it is cleared here and only the second test
        // sets it.
        LicenceChecker.getInstance().getState().setServerUnreachable(false);
        LoadedMap.loadLicenceUpToItsSave();
        // The subclass overrides execute, so submitted work is only captured and the pool's single
        // thread is never started.
        LicenseManager.getOrCreateInstance().executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable licenceRequest) {
                sent.add(licenceRequest);
            }
        };
    }

    /** The e-mail screen, over another, is confirmed empty and closes; the queue's broadcast waits for it. */
    private Intent afterMailScreen() {
        Application app = RuntimeEnvironment.getApplication();
        var below = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "x")).setup();
        var mail = Robolectric.buildActivity(ConfigurationMailActivity.class).setup();
        // Clears the start recorded during the mail screen's setup, so the activity read at the
        // end comes from closing it.
        shadowOf(app).clearNextStartedActivities(); // its permission request
        // With this on, starting an activity not declared in the manifest throws, so whatever is
        // started must be declared.
        shadowOf(app).checkActivities(true);
        // performClick returns true only when a click listener ran.
        assertTrue(mail.get().findViewById(pl.galnovex.common.R.id.confirm).performClick());
        mail.pause();
        below.resume();
        mail.stop().destroy();
        // Advances the clock two seconds, so a delayed broadcast and the start it causes both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void expiredTrialSendsAStandardRegistration() {
        RegistrationDialog dialog = Robolectric.buildActivity(RegistrationDialog.class, afterMailScreen()).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(buttons.getChildAt(0).performClick());

        assertTrue(dialog.isFinishing());
        // The first captured runnable is cast to the verify task; its request parameters are what
        // the registration would send.
        var request = ((LicenseManager.VerifyTask) sent.get(0)).request.params;
        assertEquals("sta", request.get("L"));
        assertEquals(AppBase.getAutomapaDeviceId(), request.get("G"));
        // The three keys are checked by value: L as sta, G as the device id from AppBase, V as 0.
        assertEquals("0", request.get("V"));
    }

    @Test
    public void notOfferedWhileTheLicenceServerIsUnreachable() {
        LicenceChecker.getInstance().getState().setServerUnreachable(true);
        // Null means no activity was started at all after the mail screen closed.
        assertNull(afterMailScreen());
    }
}
