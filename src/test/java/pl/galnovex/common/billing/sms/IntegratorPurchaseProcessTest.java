/*
 * Robolectric test that registers a made-up SMS compose activity for ACTION_SENDTO with the smsto
 * scheme and opens the regulation screen. It then asks the subscription process to send the stop
 * SMS and checks that the started activity targets the premium number and carries the text as
 * sms_body.
 */
package pl.galnovex.common.billing.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;

/** SMS subscription: the cancellation SMS is handed to the user's SMS app, addressed to the premium number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class IntegratorPurchaseProcessTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theStopSmsOpensTheSmsApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Only registered with the package manager so that an implicit SENDTO intent resolves;
        // none of its code runs.
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        // Implicit activity starts match only filters that include the DEFAULT category.
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(smsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(smsApp, sendTo);
        Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();
        // Clears the starts made while setting up the regulation screen, so the next started
        // activity is the one from the stop SMS.
        shadowOf(app).clearNextStartedActivities();

        IntegratorPurchaseProcess.obtainInstance(app, "pl", true).sendStopBroadcast("STOP 123");
        // Runs the work queued on the main thread by sendStopBroadcast.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The data Uri is "smsto:" followed by the premium number.
        assertEquals("smsto:" + IntegratorPurchaseConst.getPremiumSmsNumber(), started.getDataString());
        assertEquals("STOP 123", started.getStringExtra("sms_body"));
    }
}
