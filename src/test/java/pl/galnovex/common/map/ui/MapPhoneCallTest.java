package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.map.ui.mvvm.main.view.MapMVVMActivity;

/**
 * The map screen's watch of the phone's call state (MapMVVMActivity.observeTelephony, unnamed.ListenableState). A
 * class of its own: the call-state monitor is process-wide, and a map screen left open by another test keeps it
 * listening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapPhoneCallTest {

    /** The map closed (its watch was the last one) and opened again: the new map still hears a ringing phone. */
    @Test
    public void aMapOpenedAgainAfterTheLastOneClosedHearsARingingPhone() throws Exception {
        LoadedMapActivityTest.loadChosenMap();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().stop().destroy();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();

        // TelephonyStateConsumer stamps the ring, which the map's pause reads as a call's interruption.
        Field ringingStamp = MapMVVMActivity.class.getDeclaredField("callRingingStamp");
        ringingStamp.setAccessible(true);
        assertTrue(ringingStamp.getLong(map) > 0L);
    }
}
