package pl.galnovex.common.billing.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** SMS licence billing: an incoming SMS reaches the manifest receiver, which hands its PDUs to the order service under a wake lock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OrderSmsReceiverTest {

    @Test
    public void receivedSmsGoesToTheOrderServiceUnderAWakeLock() {
        Application app = RuntimeEnvironment.getApplication();
        Object[] pdus = {new byte[] {0, 4, 5, (byte) 0x81, 8, 2, (byte) 0xF5}};
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent work = started.get(started.size() - 1);
        assertEquals(OrderSmsIntentService.class.getName(), work.getComponent().getClassName());
        assertSame(pdus[0], ((Object[]) work.getSerializableExtra("pdus"))[0]);
        assertEquals("3gpp", work.getStringExtra("format"));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
