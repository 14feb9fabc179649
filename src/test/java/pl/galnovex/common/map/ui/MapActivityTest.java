package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.AppBase;

/** Main map screen, started as the splash starts it (SplashScreenActivity.startMapActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapActivityTest {

    /** The splash's intent for the map page after a launcher start. */
    static Intent splashIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The splash loads the map only after the licence is saved, and that save needs a hidden key
     * this build does not hold: the map stays unloaded, and the map screen's first answer is the splash.
     */
    @Test
    public void withoutLoadedMapTheMapScreenSendsBackToTheSplash() {
        assertFalse(AppBase.mapLoadedAtomic.get());

        // finish() in onCreate: the platform goes on to onDestroy, not to onStart.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, splashIntent()).create().get();

        assertTrue(map.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(map.mapStateManager);
    }
}
