/*
 * Drives GeneralBillingPreferenceLauncher the way a caller would: a plain activity calls launch,
 * the intent that launch starts is taken from the caller's shadow, and the launcher is built from
 * that intent. The first test stops after onCreate and checks that the progress dialog is showing
 * and the launcher is not finishing. The second edits the loaded licence's properties in place
 * before launch, then also runs onStart and checks that a finish receiver is set.
 */
package pl.galnovex.common.settings.general.billing.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import unnamed.LicenseManager;
import unnamed.LicenseManager3;

/**
 * Buy (licence expired dialog, buy/update screen): the launcher, given its four collaborators, waits behind a
 * progress dialog for the store check's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class GeneralBillingPreferenceLauncherTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void waitsForTheStoreCheck() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralBillingPreferenceLauncher.launch(caller, false);
        // Robolectric does not start the launcher from this call. The test takes the recorded
        // intent and builds the activity from it, so the launcher sees exactly what launch put
        // into the intent.
        Intent launch = shadowOf(caller).getNextStartedActivity();

        // Created only: its onStart reads the licence, which stays out of reach in tests.
        GeneralBillingPreferenceLauncher launcher =
                Robolectric.buildActivity(GeneralBillingPreferenceLauncher.class, launch).create().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void anActivatedLicenceOutOfForceWaitsForTheLicenceCheck() {
        LoadedMap.loadLicenceUpToItsSave();
        // Activated (date and store) with a number, but for no plan: not in force.
        LicenseManager3 licence = (LicenseManager3) LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        // The licence object is changed in place, so the launcher reads these values when onStart
        // runs. P is removed, not set to an empty value.
        licence.properties.put("L", "A1234567890");
        licence.properties.put("W", LicenseManager.getDateFormat().format(LicenseManager.getDateOffset(0)));
        licence.properties.put("D", "365");
        licence.properties.put("X", "SHOP");
        licence.properties.remove("P");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralBillingPreferenceLauncher.launch(caller, false);

        GeneralBillingPreferenceLauncher launcher = Robolectric.buildActivity(GeneralBillingPreferenceLauncher.class,
                shadowOf(caller).getNextStartedActivity()).create().start().get();
        assertNotNull(launcher.finishReceiver);
    }
}
