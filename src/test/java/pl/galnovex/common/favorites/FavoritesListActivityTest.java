/*
 * Tests the favourites list in the search tab under Robolectric. The Engine shadow returns one
 * fixed favourite unless a test installs answer, and it records the id set as the route's start.
 * Place overrides one native call to return an empty SegmentRoadPointInfo for a favourite. Each
 * test opens the activity with an intent action and a RoutePointItemElements extra, then clicks
 * the first row. It checks either the started menu intent or the recorded start, or whether a late
 * unfiltered load overwrites a filtered one. answer is reset in finally so the other tests see the
 * default engine.
 */
package pl.galnovex.common.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.jni.favorites.FavoriteType;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.PrefKeys;

/** Favourites (search tab): lists the engine's favourite; picking it opens the favourite's place menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, FavoritesListActivityTest.Engine.class,
        FavoritesListActivityTest.Place.class})
public class FavoritesListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class Engine {
        @Implementation
        protected static FavoriteLocation[] getAllFavorites(String filter) {
            // When a test installs answer, it handles every query with the filter passed through
            // unchanged; otherwise the single default favourite is returned.
            if (answer != null) {
                return answer.apply(filter);
            }
            return new FavoriteLocation[] {new FavoriteLocation("Dom Ani", 7, "Hoza 5, Warszawa", 9, 0, FavoriteType.OTHER, false,
                    52.2, 21.0, "52.2", "21.0", true, "Polska", "Warszawa")};
        }

        /**
         * Both fields are volatile because the engine calls and the test's reads can happen on
         * different threads. start is not reset between tests.
         */
        static volatile Long start;
        static volatile java.util.function.Function<String, FavoriteLocation[]> answer;

        @Implementation
        protected static boolean setFavoriteWithGivenIdAsStart(long id) {
            // Records the id and reports success.
            start = id;
            return true;
        }
    }

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Place extends pl.galnovex.enginestub.ShadowAutomapa {
        /**
         * Extending the engine stub's shadow keeps its other implementations; only this native
         * call is replaced.
         */
        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForFavorite(int index) {
            return new SegmentRoadPointInfo();
        }
    }

    @Test
    public void pickingTheEnginesFavouriteOpensItsPlaceMenu() throws InterruptedException {
        // As SearchButtonsObject.startTargetActivity opens the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements());
        FavoritesListActivity screen = Robolectric.buildActivity(FavoritesListActivity.class, intent).setup().get();
        RecyclerView list = screen.getListView();
        RecyclerView.ViewHolder row = ListRows.firstRow(list);
        // The row's first line shows the favourite's name.
        assertEquals("Dom Ani", ((TextView) row.itemView.findViewById(R.id.filterable_first_line)).getText().toString());

        row.itemView.performClick();
        Intent menu = ListRows.await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog", menu.getComponent().getClassName());
        // The default of -1 separates a missing extra from the sole favourite's index 0.
        assertEquals(0L, menu.getLongExtra("ID_OF_LOCATION", -1L));
        // The menu reads the entry under that key (its strategy throws without it).
        assertFalse(Robolectric.buildActivity(ContextMenuByTypeDialog.class, menu).setup().get().isFinishing());
        // The strategy extra selects the favourites variant of the menu.
        assertEquals("FAVORITES", menu.getStringExtra("CONTEXT_MENU_STRATEGY"));
    }

    @Test
    public void pickingTheFavouriteForTheRoutesStartSetsItAsTheStart() throws InterruptedException {
        // As the route points screen's start row reaches this tab through the search panel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromRouteAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements(0, PlaceType.START, true));
        FavoritesListActivity screen = Robolectric.buildActivity(FavoritesListActivity.class, intent).setup().get();
        ListRows.firstRow(screen.getListView()).itemView.performClick();
        // Not the by-point/by-area menu, which would make it a via.
        assertEquals(Long.valueOf(0L), ListRows.await(() -> Engine.start));
        // No menu is started, because the favourite becomes the start in place.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The unfiltered list asked as the tab opens answers late (a long list); typed text's shorter answer must stay shown. */
    @Test
    public void aSlowerEarlierLoadDoesNotReplaceTheTypedFiltersList() throws InterruptedException {
        // The latch holds the unfiltered answer back until the test releases it. The 10-second cap
        // keeps a failing run from blocking forever.
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        FavoriteLocation work = new FavoriteLocation("Praca Ewy", 8, "Mokotowska 1, Warszawa", 9, 0, FavoriteType.OTHER, false,
                52.2, 21.0, "52.2", "21.0", true, "Polska", "Warszawa");
        // A non-empty filter answers at once with one entry. The empty filter blocks first and
        // then answers with two entries.
        Engine.answer = filter -> {
            if (!filter.isEmpty()) {
                return new FavoriteLocation[] {work};
            }
            try {
                slow.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            return new FavoriteLocation[] {new FavoriteLocation("Dom Ani", 7, "Hoza 5, Warszawa", 9, 0, FavoriteType.OTHER, false,
                    52.2, 21.0, "52.2", "21.0", true, "Polska", "Warszawa"), work};
        };
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesListActivity.class)
                    .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction)
                    .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements());
            FavoritesListActivity screen = Robolectric.buildActivity(FavoritesListActivity.class, intent).setup().get();
            ((android.widget.EditText) screen.findViewById(pl.galnovex.common.R.id.filter_input)).setText("Pra");
            RecyclerView list = screen.getListView();
            assertEquals("Praca Ewy", ((TextView) ListRows.firstRow(list).itemView.findViewById(R.id.filterable_first_line))
                    .getText().toString());
            // Releasing the latch lets the late two-entry answer return. The loop then idles the
            // main looper 50 times over about 0.5 s, giving that answer time to reach the adapter.
            slow.countDown();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // One item means the late answer was dropped. Had it replaced the list, the count
            // would be 2.
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            // Releasing the latch again and clearing answer ensures no load stays blocked and
            // later tests get the default favourite.
            slow.countDown();
            Engine.answer = null;
        }
    }
}
