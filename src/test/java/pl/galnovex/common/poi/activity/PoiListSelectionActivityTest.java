/*
 * Tests the POI result list with two shadows. The first shadows the engine's POI search: it
 * records each range it is asked for as first+count and returns either two fixed stations or, when
 * total is set, generated rows up to total. The second shadows the engine's Automapa class, whose
 * point lookup returns an empty point info. The tests wait for poiList to fill, check the request
 * for the first 15-row page, check that a clicked row opens the context menu with that POI's row,
 * column and id, and scroll to the end to have the next page appended, also after a new query has
 * replaced the list.
 */
package pl.galnovex.common.poi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.poi.ContentsOfCurrentPoiPage;
import pl.galnovex.common.jni.poi.POI;
import pl.galnovex.common.jni.poi.POIViewModel;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.util.PrefKeys;
import unnamed.FavoriteLocationScreen;
import unnamed.RoutePointItem;

/** POI search: the POI list (as PoiMainActivity.onToggle opens it, no prefix) shows the engine's first page of POIs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, PoiListSelectionActivityTest.Engine.class,
        PoiListSelectionActivityTest.Place.class})
public class PoiListSelectionActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's current POI page: two stations (or, with total set, the rows first.. of that many), the range asked for recorded. */
    @Implements(className = "pl.galnovex.common.jni.poi.POISearchInterface", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Holds the last range asked for as "first+count", for example "15+15"; volatile because
         * the list may call the shadow off the test thread.
         */
        static volatile String range;
        /**
         * Zero selects the two fixed stations; the tests that set 20 reset it to 0 in finally so
         * that later tests see the two stations again.
         */
        static volatile int total;

        @Implementation
        protected static ContentsOfCurrentPoiPage getContentsOfCurrentPoiPage(int first, int count) {
            range = first + "+" + count;
            if (total > 0) {
                // The row count is min(first + count, total) - first: with first 0, count 15 and
                // total 20 it is 15, and with first 15 it is 5, rows P15 to P19.
                POIViewModel[] rows = new POIViewModel[Math.min(first + count, total) - first];
                for (int k = 0; k < rows.length; k++) {
                    // Each name carries its engine index, so row 17 of the list reads "P17".
                    rows[k] = new POI("P" + (first + k), "", "", first + k, 0, 0, first + k, 0, 0, false, 0L);
                }
                return new ContentsOfCurrentPoiPage(rows, 0, false);
            }
            // The menu test later expects row 3, column 4 and location id 11 from the Orlen entry.
            return new ContentsOfCurrentPoiPage(new POIViewModel[] {
                new POI("Orlen", "Main St 1", "1 km", 0, 3, 4, 11L, 0, 0, false, 0L),
                new POI("Shell", "Side St 2", "2 km", 1, 1, 0, 12L, 0, 0, false, 0L)}, 0, false);
        }
    }

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Place extends pl.galnovex.enginestub.ShadowAutomapa {
        /**
         * Returns an empty point info for any segment and point, which the menu opened from a POI
         * row gets.
         */
        @Implementation
        protected static SegmentRoadPointInfo getSegmentRoadPointInfo(int segmentIndex, int pointIndex, long pointId) {
            return new SegmentRoadPointInfo();
        }
    }

    @Test
    public void firstPageOfTheEnginePoisIsListed() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoiListSelectionActivity.class)
                .putExtra("USE_MIN_INPUT_CHARS_INTENT_EXTRA", false).putExtra("FILTERING_CATEGORY_SEARCH_MODE", false);
        PoiListSelectionActivity list = Robolectric.buildActivity(PoiListSelectionActivity.class, i).setup().get();
        // Polls up to 200 rounds of 10 ms until both stations are listed.
        for (int n = 0; n < 200 && list.poiList.size() < 2; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The first page must be asked for from index 0 with 15 rows.
        assertEquals("0+15", Engine.range);
        assertEquals(2, list.poiList.size());
        assertEquals("Orlen", list.poiList.get(0).firstLine());
        assertEquals("Side St 2", list.poiList.get(1).secondLine());
    }

    @Test
    public void pickingAPoiForAViaPointOpensItsMenuOnThatPoi() throws InterruptedException {
        // As PoiMainActivity.onToggle opens the list for a via point of the route.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoiListSelectionActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromRouteAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItem(1, PlaceType.VIA, false))
                .putExtra("USE_MIN_INPUT_CHARS_INTENT_EXTRA", false).putExtra("FILTERING_CATEGORY_SEARCH_MODE", false);
        PoiListSelectionActivity list = Robolectric.buildActivity(PoiListSelectionActivity.class, i).setup().get();
        ListRows.await(() -> list.poiList.size() == 2 ? true : null); // till then the first row is the list's footer
        RecyclerView.ViewHolder row = ListRows.firstRow(list.getListView());

        row.itemView.performClick();
        // Returns the first non-null started intent, which is the context menu opened by the row
        // click.
        Intent menu = ListRows.await(() -> shadowOf(list).getNextStartedActivity());
        // The menu's POI strategy reads the POI's row and column as ints.
        FavoriteLocationScreen poi = (FavoriteLocationScreen) Robolectric.buildActivity(ContextMenuByTypeDialog.class, menu).setup().get().strategy;
        assertEquals(3, poi.row);
        assertEquals(4, poi.column);
        assertEquals(11L, poi.locationId);
    }

    /** The list opened on the engine's POIs (Engine.total 20), scrolled to the end of its first page: the next is appended. */
    private static PoiListSelectionActivity openedAndPagedOnce() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoiListSelectionActivity.class)
                .putExtra("USE_MIN_INPUT_CHARS_INTENT_EXTRA", false).putExtra("FILTERING_CATEGORY_SEARCH_MODE", false);
        PoiListSelectionActivity list = Robolectric.buildActivity(PoiListSelectionActivity.class, i).setup().get();
        // With total 20, the first page holds 15 rows and the second page holds the remaining 5.
        ListRows.await(() -> list.poiList.size() == 15 ? true : null);
        scrollToTheEnd(list);
        ListRows.await(() -> list.poiList.size() == 20 ? true : null);
        return list;
    }

    private static void scrollToTheEnd(PoiListSelectionActivity list) {
        // scrollToPosition only takes effect at the next layout, so the view is laid out again
        // after scrolling to index 14, the last row of a 15-row page.
        RecyclerView view = ListRows.laidOut(list.getListView());
        view.scrollToPosition(14);
        ListRows.laidOut(view);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws InterruptedException {
        Engine.total = 20;
        try {
            PoiListSelectionActivity list = openedAndPagedOnce();

            // The second page is asked for from index 15, and the engine answers it with 5 rows.
            assertEquals("15+15", Engine.range);
            assertEquals(20, list.poiList.size());
            assertEquals("P17", list.poiList.get(17).firstLine());
        } finally {
            Engine.total = 0;
        }
    }

    @Test
    public void aNewQueryAfterASecondPageStillPagesOn() throws InterruptedException {
        Engine.total = 20;
        try {
            PoiListSelectionActivity list = openedAndPagedOnce();

            // The typed query's first page replaces the list; scrolling to its end asks for the next page.
            list.filterInput.setText("P");
            ListRows.await(() -> list.poiList.size() == 15 ? true : null);
            scrollToTheEnd(list);
            ListRows.await(() -> list.poiList.size() == 20 ? true : null);

            // The second page of the new query is again asked for from 15, so the count of rows
            // loaded for the earlier query does not carry over.
            assertEquals("15+15", Engine.range);
            assertEquals(20, list.poiList.size());
            assertEquals("P19", list.poiList.get(19).firstLine());
        } finally {
            Engine.total = 0;
        }
    }
}
