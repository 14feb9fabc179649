/*
 * Tests UrlLauncherActivity with links from other apps. open() builds the activity from an intent
 * and requires it to finish and start the splash. It then returns the GeoUrlHandler.UrlAction
 * serialized into that splash intent under ACTION_KEY. The tests check which subclass came back
 * and its lat, lon, query and navigateTo fields.
 */
package pl.galnovex.common.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.ActivityRouter;
import unnamed.NotificationHelper;

/** Open geo / navigation links: another app's VIEW link is handed, while the map is not loaded, to the splash as the action to replay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class UrlLauncherActivityTest {

    /**
     * Wraps the string in a VIEW intent, the way another app's link arrives.
     */
    private GeoUrlHandler.UrlAction open(String link) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private GeoUrlHandler.UrlAction open(Intent link) {
        ActivityController<UrlLauncherActivity> controller = Robolectric.buildActivity(UrlLauncherActivity.class, link);
        System.gc(); // a collection may come before the activity finishes
        UrlLauncherActivity activity = controller.setup().get();
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                started.getComponent().getClassName());
        // The cast fails if something other than a UrlAction is stored, and the result is null if
        // nothing is stored.
        return (GeoUrlHandler.UrlAction) started.getSerializableExtra(GeoUrlHandler.ACTION_KEY);
    }

    @Test
    public void geoShowsThePointAndNavigationLinkRoutesToIt() {
        GeoUrlHandler.UrlAction show = open("geo:52.23,21.01");
        assertTrue(show instanceof GeoUrlHandler.MapCoordsAction);
        // Coordinates come as arrays, one element per point. A delta of 0 demands the exact parsed
        // value.
        assertArrayEquals(new double[]{52.23}, show.lat, 0);
        assertArrayEquals(new double[]{21.01}, show.lon, 0);
        assertFalse(show.navigateTo);

        // The same point as a navigation link yields a route action instead of a map action.
        assertTrue(open("google.navigation:52.23,21.01") instanceof GeoUrlHandler.RouteToCoordsAction);
    }

    @Test
    public void queriesAndNonCoordinatesAreSearched() {
        // With q present, the 0,0 position is ignored. "+" decodes to spaces and the comma is
        // dropped, so "Main St, Berlin" becomes "Main St Berlin".
        GeoUrlHandler.UrlAction query = open("geo:0,0?q=Main+St,+Berlin");
        assertTrue(query instanceof GeoUrlHandler.SearchQueryAction);
        assertEquals("Main St Berlin", query.query);

        // 200.5 is outside -180..180, so the pair is not taken as coordinates. The raw text
        // becomes a search query, and navigateTo stays false despite daddr.
        GeoUrlHandler.UrlAction outOfRange = open("https://maps.example/?daddr=52.2,200.5");
        assertEquals("52.2,200.5", outOfRange.query);
        assertFalse(outOfRange.navigateTo);
    }

    @Test
    public void aQueryOfCoordinatesShowsThePointAndCloses() {
        // A q value that parses as a coordinate pair is shown as a point, not searched.
        GeoUrlHandler.UrlAction show = open("geo:0,0?q=52.23,21.01");
        assertTrue(show instanceof GeoUrlHandler.MapCoordsAction);
        assertArrayEquals(new double[]{21.01}, show.lon, 0);
    }

    @Test
    public void aHomeScreenShortcutToAPlaceWestOfGreenwichShowsThatPlace() {
        // As a favourite's or recent place's "add to home screen" builds it.
        GeoUrlHandler.UrlAction show = open(NotificationHelper.createShortcutIntent(RuntimeEnvironment.getApplication(),
                38.7223, -9.1393, "Lisboa, Rossio"));
        // The negative longitude must survive the shortcut intent, so the place shown is west of
        // Greenwich.
        assertTrue(show instanceof GeoUrlHandler.MapCoordsAction);
        assertArrayEquals(new double[]{38.7223}, show.lat, 0);
        assertArrayEquals(new double[]{-9.1393}, show.lon, 0);
    }
}
