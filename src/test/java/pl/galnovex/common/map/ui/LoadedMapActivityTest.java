package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import unnamed.AppSettings2;

/**
 * Main map screen with the map loaded. A class of its own: the loaded flag (AppBase.mapLoadedAtomic) is static and
 * stays set for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LoadedMapActivityTest {

    /** Once the native library has loaded in the background at application start, the app's map loader loads a chosen map. */
    public static void loadChosenMap() {
        for (int i = 0; i < 200 && !GpsStateAwareApplication.isNativeLibUsable(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        AppSettings2.setMapName("test");
        assertEquals(LoadError.NO_ERROR, AppBase.getAppComponent().getMapReloader().mapLoader.loadMap(false, true, false));
    }

    /**
     * With a chosen map loaded by the app's map loader on the engine stand-in, the map screen comes up and hosts the
     * Flutter panel, its channels set up by the panel engine controller. (Its resume reads the licence, whose save
     * needs a hidden key this build does not hold: the test stops before it.)
     */
    @Test
    public void withTheMapLoadedTheMapScreenHostsTheFlutterPanel() {
        loadChosenMap();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();

        assertEquals(Lifecycle.State.STARTED, map.getLifecycle().getCurrentState());
        assertFalse(map.isFinishing());
        assertNotNull(map.mapStateManager);
        Fragment host = map.getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        assertTrue(host.isAdded());
        assertEquals(R.id.navigation_dashboard_flutter_container, ((View) host.getView().getParent()).getId());
        assertNotNull(map.panelEngineChannelBuilder.getMapViewController());
        // The point options bar's confirm shows the navigation point as a balloon (members the graph injects).
        map.getBarcodeViewModel().requestDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationPointRepository.NavigationPointAppearance.BALLOON, map.getNavigationPointRepository().observeAppearance().blockingFirst());
    }
}
