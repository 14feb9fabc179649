package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Online status: connectivity broadcasts turn into network-type changes for the registered listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Integer> types = new LinkedBlockingQueue<>();

    @After
    public void forgetInstance() {
        NetworkMonitor.instance = null;
    }

    private void connect(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private int next() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Integer type = types.poll(25, TimeUnit.MILLISECONDS);
            if (type != null) {
                return type;
            }
        }
        throw new AssertionError("no network type reported");
    }

    @Test
    public void connectivityChangesReachTheListenerOnce() throws Exception {
        NetworkMonitor monitor = NetworkMonitor.getInstance(app);
        assertSame(monitor, NetworkMonitor.getInstance(app));
        NetworkMonitor.NetworkTypeListener listener = types::add;
        monitor.registerListener(listener, Runnable::run);
        for (int i = 0; i < 200 && shadowOf(app).getRegisteredReceivers().isEmpty(); i++) {
            Thread.sleep(10);
        }

        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(2, next());
        connect(ConnectivityManager.TYPE_WIFI, 0);
        connect(-1, 0);
        assertEquals(1, next());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(3, next());
        assertEquals(3, monitor.getNetworkType());
    }

    @Test
    public void lteShownAs5gIsReportedAsNr() throws Exception {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setTelephonyDisplayInfo(new TelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        NetworkMonitor monitor = NetworkMonitor.getInstance(app);
        NetworkMonitor.NetworkTypeListener listener = types::add;
        monitor.registerListener(listener, Runnable::run);
        for (int i = 0; i < 200 && shadowOf(app).getRegisteredReceivers().isEmpty(); i++) {
            Thread.sleep(10);
        }

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(10, next());
    }
}
