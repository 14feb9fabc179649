/*
 * Tests the tracking menus. Engine reports tracking as on and returns a fixed description for the
 * last point passed on the left. The first test opens TrackingFavoritesMenuDialog through a
 * screen's component, clicks its left button and polls for the started favourite editor, checking
 * the name and strategy extras it carries. The second builds TrackingMenuDialog directly and
 * checks that its entry starts TrackingFavoritesMenuDialog with the CONTEXT_MENU_STRATEGY it was
 * given.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Tracking menu: while tracking, "add the place on the left" opens the favourite editor with the engine's name for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, TrackingFavoritesMenuDialogTest.Engine.class})
public class TrackingFavoritesMenuDialogTest {

    /** The engine while tracking: it names the last place passed on the left. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        @Implementation
        protected static boolean isTrackingEnabled() {
            // Always true here, so any check of whether tracking is enabled takes the tracking
            // path.
            return true;
        }

        @Implementation
        protected static StringValue getDescribeForLastNavigationPointToAddLeft() {
            // The value the editor's FAVORITE_NAME extra is compared with below.
            return new StringValue("Marszalkowska 1");
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void leftPlaceGoesToTheFavouriteEditor() throws Exception {
        // Opened by a screen's navigator (ApplicationNavigatorImpl.openTrackingMenu); an undeclared activity is not started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();
        // Empty info objects are enough, since the name asserted below comes from Engine and not
        // from them.
        screen.getComponent().openTrackingMenu(new SegmentRoadPointInfo(), new NavigationInfo());
        // The menu is started from the screen, so its intent is read from the screen's shadow and
        // built by hand.
        TrackingFavoritesMenuDialog menu = Robolectric.buildActivity(TrackingFavoritesMenuDialog.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        // performClick returns true only when a listener is attached.
        assertTrue(menu.leftButton.performClick());
        Intent editor = null;
        // Up to 200 polls of 10 ms, because the editor is not yet started when the click returns.
        for (int i = 0; i < 200 && editor == null; i++) {
            Thread.sleep(10);
            editor = shadowOf(menu).getNextStartedActivity();
        }
        assertTrue(menu.isFinishing());
        assertEquals(ContextMenuAddEditFavoriteDialog.class.getName(), editor.getComponent().getClassName());
        // The name arrives as a serialized StringValue, not as a String.
        assertEquals("Marszalkowska 1", ((StringValue) editor.getSerializableExtra("FAVORITE_NAME")).getValue());
        // The strategy passed on records that the left choice was made.
        assertEquals("MAP_TRACKING_LEFT", editor.getStringExtra("CONTEXT_MENU_STRATEGY"));
    }

    @Test
    public void theTrackingMenuOpensTheFavouritesMenuItself() {
        // TrackingMenuDialog's "add to favourites" opens the left/centre/right choice, not the by-point/by-area one.
        TrackingMenuDialog menu = Robolectric.buildActivity(TrackingMenuDialog.class, new Intent(RuntimeEnvironment.getApplication(),
                TrackingMenuDialog.class).putExtra("SEGMENT_INFO", new SegmentRoadPointInfo())
                .putExtra("CONTEXT_MENU_STRATEGY", "MAP_TRACKING_AT_GPS_PT")).setup().get();

        assertTrue(menu.findViewById(pl.galnovex.common.R.id.gray1).performClick());
        // This start happens within the click, so it is read at once with no polling.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(TrackingFavoritesMenuDialog.class.getName(), next.getComponent().getClassName());
        // The strategy given to TrackingMenuDialog is passed on unchanged.
        assertEquals("MAP_TRACKING_AT_GPS_PT", next.getStringExtra("CONTEXT_MENU_STRATEGY"));
    }
}
