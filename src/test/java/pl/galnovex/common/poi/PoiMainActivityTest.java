/*
 * Tests that a POI search started for a route point carries that point through to the category
 * list. A bare activity hosts SearchController, whose searchPoi starts PoiMainActivity, and the
 * started intent builds that screen. A shadow of the engine's multi search returns an empty result
 * and sets a flag. The test clicks the categories widget only once that flag is set and the screen
 * has no running tasks, then checks the action and the place extra of the list activity that gets
 * started.
 */
package pl.galnovex.common.poi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.poi.POIQuery;
import pl.galnovex.common.jni.poi.POIQueryResult;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.util.PrefKeys;
import unnamed.RoutePointItem;
import unnamed.SearchController;

/** POI search opened by the search buttons for a route point: the category list gets that point. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, PoiMainActivityTest.Engine.class})
public class PoiMainActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's multi search: nothing found. */
    @Implements(className = "pl.galnovex.common.jni.poi.POISearchInterface", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Volatile because the shadow may set it on a worker thread while the test thread reads
         * and clears it.
         */
        static volatile boolean searched;

        @Implementation
        protected static POIQueryResult multiFind(POIQuery query) {
            searched = true;
            return new POIQueryResult(0, "", "", true, 0, "", "");
        }
    }

    @Test
    public void categoryListGetsThePlaceSent() throws Exception {
        // A plain Activity is enough as the host, since the test only reads the intent that
        // searchPoi starts from it.
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        String action = PrefKeys.IntentActions.placeSelectionFromRouteAction;
        // The point at position 1 of type STOP is what the list's REQUEST_ITEM_PLACE_DESCRIBE
        // extra must carry at the end.
        new SearchController(search).searchPoi(action, new RoutePointItem(1, PlaceType.STOP, false));
        PoiMainActivity screen = Robolectric.buildActivity(PoiMainActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        Intent list = null;
        for (int n = 0; n < 300 && list == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing the flag before clicking means a later search must set it again before
            // another click is made.
            if (Engine.searched && screen.runningTasks.isEmpty()) { // clickable after the start search
                Engine.searched = false;
                screen.categoriesWidget.performClick();
            }
            // Stays null until the click starts the list, which also ends the loop; the loop gives
            // up after 300 rounds of 10 ms.
            list = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PoiListSelectionActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(action, list.getAction());
        RoutePointItem place = (RoutePointItem) list.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        assertEquals(1, place.position);
        assertEquals(PlaceType.STOP, place.placeType);
    }
}
