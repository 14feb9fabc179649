/*
 * Tests for the recent-locations list, with engine classes replaced by Robolectric shadows. Engine
 * stands in for RecentLocations: it serves one fixed entry and records the id set as the route's
 * start. Place stands in for Automapa and returns an empty road-point info, so the place menu can
 * be built. Each test opens the list with the intent a real caller would send and clicks the first
 * row. It then waits through ListRows.await, whose suppliers return null until the awaited value
 * appears, for either the started menu or the recorded start id.
 */
package pl.galnovex.common.recentlocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.jni.recentlocations.RecentLocationType;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.PrefKeys;

/** Recent locations (search tab): lists the engine's entry; picking it opens the place menu for its engine index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RecentLocationsListActivityTest.Engine.class,
        RecentLocationsListActivityTest.Place.class})
public class RecentLocationsListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class Engine {
        @Implementation
        protected static RecentLocation[] getRecentLocations() {
            // A single fixed entry, so the first row is always this one. The tests expect 3 from
            // it, both as ID_OF_LOCATION and as the start id, and not the 42L also passed.
            return new RecentLocation[] {new RecentLocation("Hoza 5", 7, "Warszawa", 42L, 3, RecentLocationType.STREET_NUMBER, 52.2, 21.0, true)};
        }

        /**
         * Written by the shadowed engine call, which may run off the test thread, and read by the
         * polling await, hence volatile. It stays null until a row is picked as a start. It is
         * static, and only one test in this file sets it.
         */
        static volatile Long start;

        @Implementation
        protected static void setRecentLocationWithGivenIdAsStart(long id) {
            start = id;
        }
    }

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Place extends pl.galnovex.enginestub.ShadowAutomapa {
        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForRecentLocation(int index) {
            return new SegmentRoadPointInfo();
        }
    }

    @Test
    public void pickingTheEnginesEntryOpensItsPlaceMenu() throws InterruptedException {
        // As SearchButtonsObject.startTargetActivity opens the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentLocationsListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements());
        RecentLocationsListActivity screen = Robolectric.buildActivity(RecentLocationsListActivity.class, intent).setup().get();
        RecyclerView list = screen.getListView();
        // firstRow yields the holder for the first adapter row once the list has it.
        RecyclerView.ViewHolder row = ListRows.firstRow(list);
        assertEquals("Hoza 5", ((TextView) row.itemView.findViewById(R.id.filterable_first_line)).getText().toString());
        // Nothing reads a place row's check box, so none is shown.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.checkbox).getVisibility());

        row.itemView.performClick();
        // The click may start the menu after background work, so the next started activity is
        // polled until it exists.
        Intent menu = ListRows.await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog", menu.getComponent().getClassName());
        assertEquals(3L, menu.getLongExtra("ID_OF_LOCATION", -1L));
        // The menu reads the entry under that key (its strategy throws without it).
        assertFalse(Robolectric.buildActivity(ContextMenuByTypeDialog.class, menu).setup().get().isFinishing());
    }

    @Test
    public void pickingTheEntryForTheRoutesStartSetsItAsTheStart() throws InterruptedException {
        // As the route points screen's start row reaches this tab through the search panel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentLocationsListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromRouteAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements(0, PlaceType.START, true));
        RecentLocationsListActivity screen = Robolectric.buildActivity(RecentLocationsListActivity.class, intent).setup().get();
        ListRows.firstRow(screen.getListView()).itemView.performClick();
        // Not the by-point/by-area menu, which would make it a via.
        assertEquals(Long.valueOf(3L), ListRows.await(() -> Engine.start));
        // The pick only reaches the engine: no menu or other activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
