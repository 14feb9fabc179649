package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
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
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.util.PrefKeys;

/** Licence expired: the forced broadcast opens the Flutter licence-expired dialog on the current screen, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LicenseExpiredDialogGateTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void forcedBroadcastShowsTheDialogOnce() {
        for (int i = 0; i < 200 && !GpsStateAwareApplication.isNativeLibUsable(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        // A 30-day trial in force; a Huawei subscription whose period has ended.
        LicenseManager lm = LicenseManager.getOrCreateInstance();
        lm.licenseInfo = lm.new CurrentLicense();
        lm.licenseInfo.properties.put("W", LicenseManager.getDateFormat().format(LicenseManager.getDateOffset(0)));
        lm.licenseInfo.properties.put("D", "30");
        lm.licenseInfo.properties.put("M", LicenseManager.getStoredMapType());
        lm.licenseInfo.properties.put("P", LicenseManager.getProductId());
        AppBase.getAppComponent().getLicenseState().setLicenseInfo(lm.licenseInfo);
        AppBase.getAppComponent().subscriptionProlongation().useSubscription(System.currentTimeMillis() - 1000);
        Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegulationActivity.class)
                .putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();

        AppBase.processLicenseExpiredState(true, true); // as LicenseReceiver sends it
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(b -> PrefKeys.IntentActions.showLicenseExpiredDialogAction.equals(b.getAction())).count());
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AMFlutterOnlyOneFragmentActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("licenseExpired", dialog.getStringExtra("initial_dialog"));
    }
}
