package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/**
 * The map's watch of the call state without the phone-state permission. A class of its own, as MapPhoneCallTest:
 * the call-state monitor is process-wide and keeps the telephony manager of the app that built it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapPhoneStatePermissionTest {

    /** A device refuses the call-state callback without the permission: the map asks for it only once it is granted. */
    @Test
    public void aMapWithoutThePhoneStatePermissionWatchesCallsOnceItIsGranted() {
        LoadedMapActivityTest.loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
        assertFalse(telephony.getLastTelephonyCallback() instanceof TelephonyCallback.CallStateListener);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        map.onReadPhoneStateGranted();

        assertTrue(telephony.getLastTelephonyCallback() instanceof TelephonyCallback.CallStateListener);
    }
}
