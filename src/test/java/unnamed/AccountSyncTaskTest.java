package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;

/** Map Cloud silent login: the promotion answer of the session provider reaches the login URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AccountSyncTaskTest {

    @Test
    public void aHuaweiDeviceWithoutPurchasesAsksForTheThirtyDayPromotion() {
        Application app = RuntimeEnvironment.getApplication();
        // installed from Google Play, on a device with Huawei services and no Huawei subscription (the IAP stand-in)
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        ServiceAvailability.setHmsCode(0);
        try {
            AccountSyncTask sync = new AccountSyncTask(null);
            AppBase.getAppComponent().sessionProvider().onAdded(sync);
            shadowOf(Looper.getMainLooper()).idle();

            // the login page sends this answer as huawei_promo_30d (LoginFragment's skip) too
            assertTrue(sync.getUrl(), sync.getUrl().contains("huawei_promo_30d=true"));
        } finally {
            ServiceAvailability.setHmsCode(null);
        }
    }
}
