package pl.galnovex.common.map.br;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import unnamed.AppSettings2;

/** Location engine (battery-aware mode): with the NOBATTERY marker where BatteryFlag reads it, the system battery broadcast counts as no battery, even a low one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class BatteryStatusChangeReceiverTest {

    @Test
    public void theNoBatteryMarkerOverridesALowBattery() throws Exception {
        new File(AppSettings2.getDataDirectory(), "NOBATTERY").createNewFile();
        new BatteryStatusChangeReceiver(RuntimeEnvironment.getApplication());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, 5)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("NO_BATTERY", AppBase.getAppBase().getBatteryActionStrategy());
    }
}
