/*
 * Walks the point context menu for a map point with two engine classes shadowed. The favourites
 * shadow reports no home yet and flags when a point is saved as home; the route shadow flags a
 * by-point via request and refuses it. openMenu builds the menu, and openMorePage clicks its more
 * button and builds the started intent as a live activity, so tests move between screens by taking
 * the next started intent. Engine calls may finish after a click returns, so waitFor polls the
 * flags while idling the main looper. The flags are static and never reset.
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
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.favorites.CurrentlyAddedFavoriteTypes;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;

/** Point context menu on a map point: the "more" page's buttons and the by-point choice reach the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, ContextMenuMoreDialogTest.Favorites.class, ContextMenuMoreDialogTest.Route.class})
public class ContextMenuMoreDialogTest {

    /** The engine's favourites: no home yet, and it keeps the point set as home. */
    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class Favorites {
        /**
         * Volatile because it is set by whichever thread makes the engine call and read by waitFor
         * on the test thread.
         */
        static volatile boolean homeAdded;

        @Implementation
        protected static CurrentlyAddedFavoriteTypes getCurrentlyAddedFavoriteTypes() {
            // Both flags false, which this class reads as no home yet, so the set-as-home button
            // takes the saving path.
            return new CurrentlyAddedFavoriteTypes(false, false);
        }

        @Implementation
        protected static void addNavigationPointToFavoritesAsHome() {
            // Only records the call; no point is stored anywhere.
            homeAdded = true;
        }
    }

    /** The engine's route: it records a via point asked for and refuses it. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route {
        static volatile boolean viaPointAsked;

        @Implementation
        protected static InfoAfterAddingRoadPoint native_onRoadByPointSelectionChanged(StringValue poiName) {
            viaPointAsked = true;
            // The test checks only that the request arrived, not how the dialog shows the refusal.
            return new InfoAfterAddingRoadPoint(false, null, "", false, new RoadTypeDeny(false, false));
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The menu for a tapped map point, as PointOptionsBarActivity.showContextMenu opens it. */
    private static ContextMenuDialog openMenu() {
        // The strategy goes by the enum's string name; the empty segment and navigation objects
        // carry no point data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContextMenuDialog.class)
                .putExtra("CONTEXT_MENU_STRATEGY", ContextMenuFactory.MAP_DEFAULT.toString())
                .putExtra("FAVORITE_NAME", new StringValue("Hoza 5"))
                .putExtra("SEGMENT_INFO", new SegmentRoadPointInfo())
                .putExtra("NAVIGATION_INFO", new NavigationInfo());
        // setup() runs create through resume, so the buttons have their listeners before the tests
        // click them.
        return Robolectric.buildActivity(ContextMenuDialog.class, intent).setup().get();
    }

    private static ContextMenuMoreDialog openMorePage() {
        ContextMenuDialog menu = openMenu();
        assertTrue(menu.findViewById(R.id.more).performClick());
        // The menu builds the started intent itself, so the more page receives the extras the menu
        // put on it.
        return Robolectric.buildActivity(ContextMenuMoreDialog.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    // Up to 200 rounds of 10 ms; on timeout it returns and leaves the following assertTrue to
    // fail.
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theMenuOpensTheDeclaredMorePage() {
        // checkActivities(true) makes Robolectric refuse to start an activity missing from the
        // manifest, so the click would throw if the more page were undeclared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ContextMenuDialog menu = openMenu();

        assertTrue(menu.findViewById(R.id.more).performClick());

        assertEquals(ContextMenuMoreDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previousGoesBackToThePointMenu() {
        ContextMenuMoreDialog more = openMorePage();

        // On the more page the button with id more acts as previous: the page finishes and starts
        // the point menu again.
        assertTrue(more.findViewById(R.id.more).performClick());

        assertTrue(more.isFinishing());
        assertEquals(ContextMenuDialog.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setAsHomeWithoutAHomeSavesThePointAsHome() throws InterruptedException {
        ContextMenuMoreDialog more = openMorePage();

        // On the more page gray4 is the set-as-home button.
        assertTrue(more.findViewById(R.id.gray4).performClick());
        waitFor(() -> Favorites.homeAdded);

        assertTrue(Favorites.homeAdded);
        assertTrue(more.isFinishing());
    }

    @Test
    public void viaByPointAsksTheEngineForTheViaPoint() throws InterruptedException {
        ContextMenuDialog menu = openMenu();
        // On the point menu gray2 does not reach the engine itself; it opens the by-type choice.
        assertTrue(menu.findViewById(R.id.gray2).performClick());
        Intent byType = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContextMenuByTypeDialog.class.getName(), byType.getComponent().getClassName());
        ContextMenuByTypeDialog choice = Robolectric.buildActivity(ContextMenuByTypeDialog.class, byType).setup().get();

        // Only choosing by point sends the via request to the route.
        assertTrue(choice.findViewById(R.id.by_point_button).performClick());
        waitFor(() -> Route.viaPointAsked);

        assertTrue(Route.viaPointAsked);
    }
}
