package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.google.common.collect.ImmutableSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.PermissionManager;

/**
 * The map screen's answer to its own permission requests (MapMVVMActivity.onPermissionsResult). A class of its own,
 * as LoadedMapActivityTest: the map stays loaded for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapPermissionAnswerTest {

    /** Phone state asked for the first time (after its reason dialog) and granted: the map stops counting its asks. */
    @Test
    public void grantingThePhoneStateEndsTheMapsCountOfAsks() {
        LoadedMapActivityTest.loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        // As the map's page reports "map_view" (observeMapViewReady).
        map.initPermissionRequester();
        // As askForNextPermission asks: the count of asks, then the reason dialog, whose retry asks the system.
        map.incrementReadPhoneStateCount(System.currentTimeMillis());
        ((PermissionManager.ActivityPermissionRequester) map.getPermissionRequester())
                .requestPermissions(ImmutableSet.of(Manifest.permission.READ_PHONE_STATE));
        String[] asked = shadowOf(map).getLastRequestedPermission().requestedPermissions;
        assertEquals(1, map.getPreferences().getInt("rps_count", 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        map.onRequestPermissionsResult(0xFFFF, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, map.getPreferences().getInt("rps_count", -1));
    }
}
