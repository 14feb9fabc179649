package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import unnamed.FlutterPageEntity;

/**
 * Exit by double back on the map (DoubleBackToFinishActivity): a class of its own, as the app's close in
 * MapCloseAppTest leaves the map screen's next start without its Flutter panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapDoubleBackTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** A back shows the hint and one within 3 s closes the map; after 3 s a back is a first one again. */
    @Test
    public void secondBackWithinTheTimeClosesTheMap() throws InterruptedException {
        LoadedMapActivityTest.loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();

        pressBack(map);
        assertEquals(map.getString(R.string.toast_press_back_one_more_time_to_finish), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        pressBack(map);
        assertFalse(map.isFinishing());

        pressBack(map);
        assertTrue(map.isFinishing());
        MapCloseAppTest.awaitShutdownEnd();
    }

    /** A back over a page the panel opened pops that page and keeps the map open. */
    @Test
    public void backFromAPanelPageReturnsToTheMap() {
        LoadedMapActivityTest.loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        map.flutterRouteNameRepository.setCurrentPage(new FlutterPageEntity("first_screen", true));
        map.flutterRouteNameRepository.setCurrentPage(new FlutterPageEntity("settings", false));

        map.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("first_screen", map.flutterRouteNameRepository.currentRoute().getRouteName());
        assertFalse(map.isFinishing());
    }

    private static void pressBack(MapActivity map) {
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
