/*
 * Robolectric tests for the route history screen, which use two shadows whose static volatile
 * switches each test sets and resets in a finally block. Engine replaces RoutesHistory. By default
 * it serves one "Hel" entry; with total set, it serves pages of H rows for history and F rows for
 * favourites. updateEntries clears stale and returns the entry under a new name. Route replaces
 * AmRoute: it records the path whose points are loaded and refuses the load when refused is set.
 * The tests click rows, switch tabs, call onActivityResult directly, and poll fields of
 * screen.state through ListRows.await until the screen's background work has landed.
 */
package pl.galnovex.common.route.routehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;
import pl.galnovex.common.route.routehistory.RouteHistoryButtonsObject.ButtonsPreference;
import unnamed.CloudSyncTask;
import unnamed.MapCloudSettings;

/** Route history: lists the engine's saved route (with the name the engine brings it up to date with); picking it loads
 * its points as the route and hands the result back (a file whose points the engine does not load is reported instead);
 * a Map Cloud sign-in from the cloud tab starts the tab's sync, and that sync cancelled by back leaves the tabs switchable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RouteHistoryListActivityTest.Engine.class,
        RouteHistoryListActivityTest.Route.class})
public class RouteHistoryListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Implements(className = "pl.galnovex.common.jni.RoutesHistory", isInAndroidSdk = false)
    public static class Engine {
        static volatile boolean stale; // the entry is listed as waiting for the engine to bring it up to date
        static volatile int total; // with total set: that many routes and that many favourites, paged

        @Implementation
        protected static RouteHistoryEntry[] getEntries(int first, int count, boolean pinnedOnly) {
            // Each page holds max(0, min(first + count, total) − first) rows. With total 30: first
            // 15 and count 15 give 15 rows, H15 to H29. First 25 and count 15 give min(40, 30) −
            // 25 = 5 rows. First 30 gives an empty array, which is what tells the screen no more
            // pages remain.
            if (total > 0) {
                RouteHistoryEntry[] rows = new RouteHistoryEntry[Math.max(0, Math.min(first + count, total) - first)];
                for (int k = 0; k < rows.length; k++) {
                    // Names use the absolute index, so the last favourite is F29. Favourite ids
                    // are offset by 1000 so they never match history ids.
                    String name = (pinnedOnly ? "F" : "H") + (first + k);
                    rows[k] = new RouteHistoryEntry(name, "", "", "/sdcard/routes/" + name + ".rt", (pinnedOnly ? 1000L : 0L) + first + k, 3,
                            1700000000L, pinnedOnly, false, false);
                }
                return rows;
            }
            // The single default entry takes the stale flag, so a test can have it listed as
            // waiting for an update.
            return new RouteHistoryEntry[] {new RouteHistoryEntry("Hel", "", "", "/sdcard/routes/hel.rt", 5L, 3, 1700000000L, false, stale, false)};
        }

        @Implementation
        protected static RouteHistoryEntry[] updateEntries(long[] ids) {
            stale = false;
            return new RouteHistoryEntry[] {new RouteHistoryEntry("Hel-Gdynia", "", "", "/sdcard/routes/hel.rt", 5L, 3, 1700000000L, false, false, false)};
        }

        @Implementation
        protected static LoadRoadInfoRouteResult tryLoadRoutePoints(String path) {
            // An empty result is all the screen needs to carry on to loading the points.
            return new LoadRoadInfoRouteResult();
        }
    }

    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends pl.galnovex.enginestub.ShadowAmRoute {
        static volatile String loaded;
        static volatile boolean refused; // the engine does not load the file's points

        @Implementation
        protected static boolean native_roadLoadPoints(String path, String shortRoute, long precalcTime, boolean closestWay) {
            // The path is recorded before answering, so even a refused load shows which file was
            // tried.
            loaded = path;
            return !refused;
        }
    }

    @Test
    public void pickingTheEnginesRouteLoadsItAsTheRoute() throws InterruptedException {
        // As the route points screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class);
        RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class, intent).setup().get();
        RecyclerView list = screen.getCurrentList();
        RecyclerView.ViewHolder row = ListRows.firstRow(list);
        assertEquals("Hel", ((TextView) row.itemView.findViewById(R.id.filterable_first_line)).getText().toString());

        row.itemView.performClick();
        // Finishing is the signal that the screen has set its result, so the result is only read
        // afterwards.
        ListRows.await(() -> screen.isFinishing() ? true : null);
        assertEquals("/sdcard/routes/hel.rt", Route.loaded);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result hands back the load result as a serializable extra under "keyloadresult".
        assertNotNull(shadowOf(screen).getResultIntent().getSerializableExtra("keyloadresult"));
    }

    @Test
    public void aRouteWhosePointsTheEngineDoesNotLoadIsReportedAndNotHandedBack() throws InterruptedException {
        // The switch is static, so it is cleared in finally to keep later tests loading normally.
        Route.refused = true;
        AppBase.getAppComponent().getThemeViewModel(); // the dialog theme, as the injected map screen registers it
        try {
            RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class)).setup().get();
            ListRows.firstRow(screen.getCurrentList()).itemView.performClick();
            // The load and its failure report may come after the click returns, so this polls
            // until a dialog exists.
            Dialog error = ListRows.await(ShadowDialog::getLatestDialog);

            assertNotNull(error);
            // texts collects the text of every view under the dialog's decor view into the list.
            // The expected message is the failure string formatted with the file's path.
            assertTrue(ListRows.texts(error.getWindow().getDecorView(), new ArrayList<>())
                    .contains(screen.getString(R.string.s_road_points_fileload_failed, "/sdcard/routes/hel.rt")));
            // The screen stays open, so nothing is handed back to the caller.
            assertFalse(screen.isFinishing());
        } finally {
            Route.refused = false;
        }
    }

    @Test
    public void aRowTheEngineBringsUpToDateShowsItsNewName() throws InterruptedException {
        Engine.stale = true;
        RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class)).setup().get();
        // Both conditions are awaited: the engine's update has run, and the screen's own update
        // tasks have drained. Only then does the adapter hold the renamed entry.
        ListRows.await(() -> !Engine.stale && screen.state.updateTasks.isEmpty() ? true : null);
        // laidOut is needed because findViewHolderForAdapterPosition has no holder to return until
        // the list has been laid out.
        RecyclerView list = ListRows.laidOut(screen.getCurrentList());
        assertEquals("Hel-Gdynia", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filterable_first_line)).getText().toString());
    }

    @Test
    public void aMapCloudSignInFromTheCloudTabStartsItsSync() {
        // The login page has stored the account's token; the cloud tab's login (request 1001) closes.
        MapCloudSettings.Companion.getInstance().setUuToken("uu-1");
        RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class)).setup().get();
        // The result comes with RESULT_CANCELED and no data, yet the sync is still expected. The
        // stored token is what this test relies on.
        screen.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertNotNull(screen.state.cloudSyncTask);
    }

    @Test
    public void aCloudSyncCancelledByBackLeavesTheTabsSwitchable() throws InterruptedException {
        RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class)).setup().get();
        // Switches to the cloud tab first, so the progress checked below is that tab's.
        screen.findViewById(R.id.routes_targeo).performClick();
        // The login from the cloud tab has stored the account's token and closes; its sync shows the tab's progress.
        MapCloudSettings.Companion.getInstance().setUuToken("uu-1");
        screen.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        // A reference is kept because the assertions after back use this task, not whatever the
        // state holds then.
        CloudSyncTask sync = screen.state.cloudSyncTask;
        assertEquals(View.VISIBLE, screen.getCurrentProgress().getVisibility());

        screen.onBackPressed(); // cancels the sync, the screen stays
        // Waits until the cancelled task reports FINISHED, so its completion has run before the
        // tab switch.
        ListRows.await(() -> sync.getStatus() == AsyncTask.Status.FINISHED ? true : null);
        screen.findViewById(R.id.routes_history).performClick();
        // Switching to the history tab must take effect once the cancelled sync is over.
        assertEquals(ButtonsPreference.HISTORY, screen.getSelectedHistory());
    }

    @Test
    public void favouritesPageOnAfterTheHistoryTabWasPaged() throws InterruptedException {
        // Thirty rows per tab. The first load is expected to stop at 15, which makes exactly two
        // pages for each tab.
        Engine.total = 30;
        try {
            RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class)).setup().get();
            ListRows.await(() -> screen.state.historyEntries.size() == 15 ? true : null);
            RecyclerView history = ListRows.laidOut(screen.getCurrentList());
            // Scrolling to the last loaded row and laying the list out again is what makes the
            // screen ask for the next page.
            history.scrollToPosition(14);
            ListRows.laidOut(history);
            ListRows.await(() -> screen.state.historyEntries.size() == 30 ? true : null);

            // The favourites tab is opened only after history has paged, so its paging starts from
            // a screen that has already paged once.
            screen.findViewById(R.id.routes_favorites).performClick();
            ListRows.await(() -> screen.state.favoriteEntries.size() == 15 ? true : null);
            RecyclerView favourites = ListRows.laidOut(screen.getCurrentList());
            favourites.scrollToPosition(14);
            ListRows.laidOut(favourites);
            ListRows.await(() -> screen.state.favoriteEntries.size() == 30 ? true : null);

            assertEquals(30, screen.state.favoriteEntries.size());
            // The 30th favourite shows that the second page was asked for with pinnedOnly set and
            // continued from index 15.
            assertEquals("F29", screen.state.favoriteEntries.get(29).firstLine());
        } finally {
            // Reset so other tests get the single default entry again.
            Engine.total = 0;
        }
    }
}
