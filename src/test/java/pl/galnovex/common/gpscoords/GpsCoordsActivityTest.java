/*
 * End-to-end test of GpsCoordsActivity. SearchController starts it the way the route-end search
 * does, and each coordinate label opens the setup editor, whose answer the test injects directly.
 * Confirming stores the latitude in default preferences and hands the point to the route engine.
 * Two shadows replace native calls: Road returns an empty SegmentRoadPointInfo for any point, and
 * Route writes every call with a nonzero code into the static field action. The test reads that
 * field at the end.
 */
package pl.galnovex.common.gpscoords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.enginestub.ShadowAmRoute;
import pl.galnovex.enginestub.ShadowAutomapa;
import pl.galnovex.common.util.PrefKeys;
import unnamed.RoutePointItem;
import unnamed.SearchController;

/** Enter GPS coordinates: opened by the search buttons for the route end, both values edited, confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, GpsCoordsActivityTest.Road.class, GpsCoordsActivityTest.Route.class})
public class GpsCoordsActivityTest {

    // Volatile makes a write from whichever thread runs the shadow visible to the test's read. It
    // starts empty, so if no action reaches the engine the final comparison fails.
    static volatile String action = "";

    /** A plain road point (no warning); every point is on the map; a real action (code != 0) is recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Road extends ShadowAutomapa {
        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForGpsCoords(double lat, double lon) {
            // A default-constructed info is what the confirm logic receives for every coordinate
            // pair.
            return new SegmentRoadPointInfo();
        }
    }

    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends ShadowAmRoute {
        @Implementation
        protected static int native_gpsCoordsAction(double x, double y, int code, @ClassName("pl.galnovex.common.jni.route.GpsCoordsExtra") Object extra) {
            // Calls with code 0 are skipped and only the last real call is kept. Double.toString
            // formats it, so 52.25, 21.0, 13 becomes "52.25,21.0:13".
            if (code != 0) action = x + "," + y + ":" + code;
            // Every call reports 0 back to the screen.
            return 0;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    // The editor activity is never run. The label click only records its intent, and the test
    // delivers RESULT_OK with the value under the editor's result key, as the editor would.
    private static void edit(GpsCoordsActivity screen, View label, double value) {
        label.performClick(); // GpsCoordSetupActivity answers
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("GpsCoordSetupActivity.RESULT", value));
    }

    @Test
    public void confirmedCoordinatesAreStoredAndSetAsTheRouteEnd() throws Exception {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity only provides a context. searchGps starts GpsCoordsActivity from it,
        // and the next line picks up that started intent.
        new SearchController(search).searchGps(PrefKeys.IntentActions.placeSelectionFromRouteAction, new RoutePointItem(1, PlaceType.STOP, false));
        GpsCoordsActivity screen = Robolectric.buildActivity(GpsCoordsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        edit(screen, screen.latitudeLabel, 52.25);
        edit(screen, screen.longitudeLabel, 21.0);
        // Up to 600 rounds of about 10 ms each, roughly 6 seconds, idling the main looper so the
        // screen's on-map check can enable the button. The loop ends early once the screen is
        // finishing.
        for (int n = 0; n < 600 && !screen.isFinishing(); n++) {
            if (screen.confirmButton.isEnabled()) screen.confirmButton.performClick(); // enabled once the point is on the map
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latitude is kept as the raw long bits of the double, so the bits are compared. The
        // default 0 would mean nothing was stored.
        assertEquals(Double.doubleToRawLongBits(52.25), PreferenceManager.getDefaultSharedPreferences(screen).getLong("amGpsCoordsLastLatitude", 0));
        // x carries the latitude and y the longitude, passed with code 13.
        assertEquals("52.25,21.0:13", action);
    }
}
