package pl.galnovex.common.settings.general.billing.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import unnamed.CheckSubscriptionModel;

/**
 * Buy (licence expired dialog, buy/update screen): the launcher waits, behind a progress dialog, for the
 * store check's answer and opens the store once the Google Play check has succeeded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class GeneralBillingPreferenceLauncherTest {

    @Test
    public void storeOpensWhenTheStoreCheckSucceeds() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralBillingPreferenceLauncher.launch(caller, false);
        Intent launch = shadowOf(caller).getNextStartedActivity();

        // Created only: its onStart reads the licence, which stays out of reach in tests.
        GeneralBillingPreferenceLauncher launcher =
                Robolectric.buildActivity(GeneralBillingPreferenceLauncher.class, launch).create().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        launcher.billingRepository.setSubscriptionState(new CheckSubscriptionModel(true, false, false, true, true));
        Intent store = null;
        for (int i = 0; i < 50 && store == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            store = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
