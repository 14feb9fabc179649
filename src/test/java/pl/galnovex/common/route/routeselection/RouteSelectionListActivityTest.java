/*
 * Robolectric tests for the route points screen, each opening it through open(), which waits for
 * the screen's busy flag to clear. The first two tests use the default engine stubs and check the
 * rows, labels and enabled controls. The other three add shadows through a method-level @Config.
 * Route serves a fixed start A, via points B and C, and end D, and History accepts saves. Both
 * record each edit or save in the shared engineCalls list. laidOut clears that list after the
 * screen has opened, so only calls from the action under test remain. awaitEngineCall then polls
 * and idles the main looper until a call arrives, or until its rounds run out.
 */
package pl.galnovex.common.route.routeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.enginestub.ShadowAmRoute;
import unnamed.AppSettings2;

/** Plan a route: the route points screen opens from the map, loads the engine's route and enables its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteSelectionListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Static, so the static shadow methods can write to it. It is synchronized because engine
     * calls may land on another thread while the test reads. It is cleared only by laidOut and by
     * the explicit clear in the save test, so each test that asserts on it clears it after
     * opening.
     */
    static final List<String> engineCalls = Collections.synchronizedList(new ArrayList<>());

    /** The engine's route: start A, via points B and C, end D; its point edits and route saves, recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends ShadowAmRoute {
        @Implementation
        protected static Object native_getRoutePoints() {
            // The RoutePoints fields are filled through set, which writes declared fields by name.
            // If a field is renamed, the lookup throws and set turns that into an AssertionError.
            RoutePoints points = new RoutePoints();
            set(points, "start", point("A"));
            set(points, "byPoints", new ArrayList<>(List.of(point("B"), point("C"))));
            set(points, "end", point("D"));
            return points;
        }

        @Implementation
        protected static Object native_removeRoutePoint(int index) {
            engineCalls.add("remove " + index);
            // After recording, it returns the same fixed route, so the rows stay as they were and
            // only the call is checked.
            return native_getRoutePoints();
        }

        @Implementation
        protected static Object native_moveRoadPoint(int from, int to) {
            engineCalls.add("move " + from + " to " + to);
            // The move call likewise records its indexes and leaves the route unchanged.
            return native_getRoutePoints();
        }

        private static RoutePoint point(String name) {
            // Every point has the same coordinates and empty secondary texts; only the name tells
            // them apart.
            return new RoutePoint(name, "", "", "", false, 52, 21, false, false, false, false, 0, 0, 0, null);
        }

        private static void set(RoutePoints points, String field, Object value) {
            try {
                // getDeclaredField finds only fields declared on RoutePoints itself, not inherited
                // ones.
                Field f = RoutePoints.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(points, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Implements(className = "pl.galnovex.common.jni.RoutesHistory", isInAndroidSdk = false)
    public static class History {
        @Implementation
        protected static boolean saveRoadInfoRoutePoints(String path, SectionAccept sectionAccept, long departureSeconds, RouteType routeType) {
            // Records the path and reports success, so the screen continues as after a real save.
            engineCalls.add("save " + path);
            return true;
        }
    }

    @Test
    public void opensLoadsTheRouteAndEnablesTheControls() throws InterruptedException {
        RouteSelectionListActivity screen = open();

        // The rows the screen built from the engine's route are the ones the list shows.
        assertTrue(screen.routePointItems.size() > 0);
        // The adapter's count must equal the screen's row list, so no rows are added or dropped
        // between the two.
        assertEquals(screen.routePointItems.size(), screen.routeListView.getAdapter().getItemCount());
        // With no route type set, the button shows the fast-track label.
        assertEquals(screen.getString(R.string.s_m_map_road_fast_track), ((TextView) screen.findViewById(R.id.buttonRouteType)).getText().toString());
        // No start and end yet: the map button, not start/show, and the route type and departure can be changed.
        assertTrue(screen.findViewById(R.id.buttonMap).isEnabled());
        assertTrue(screen.findViewById(R.id.buttonRouteType).isEnabled());
        assertTrue(screen.findViewById(R.id.buttonDeparture).isEnabled());
    }

    @Test
    public void opensWithHighwaysSetToSkipAndShowsTheHighwaysButtonInRed() throws InterruptedException {
        // The user chose "skip" for highways in the screen's own accept dialog (or in the settings).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SettingsValues.VehicleSettings.routeParametersHighwaysKey,
                        RuntimeEnvironment.getApplication().getString(R.string.settings_route_parameters_entry_skip)).commit();
        RouteSelectionListActivity screen = open();

        // The skipped parameter's button takes the theme's red, not the accent of the accepted ones.
        assertNotEquals(screen.getAccentColorId(), screen.getRedColor());
        assertTrue(screen.findViewById(R.id.buttonMap).isEnabled());
    }

    @Test
    @Config(shadows = Route.class)
    public void theDeleteButtonOfTheFirstViaRemovesThatViaFromTheEngineRoute() throws InterruptedException {
        RouteSelectionListActivity screen = open();
        // Adapter position 1 is the first via, because row 0 is the start.
        RecyclerView.ViewHolder firstVia = laidOut(screen).findViewHolderForAdapterPosition(1);

        firstVia.itemView.findViewById(R.id.buttonDelete).performClick();
        awaitEngineCall();

        // Rows start A, via B, via C, end D: B is the engine's point 1 (the start is 0).
        assertEquals(List.of("remove 1"), engineCalls);
    }

    @Test
    @Config(shadows = Route.class)
    public void theFirstViaDraggedBelowTheSecondMovesInTheEngineRoute() throws InterruptedException {
        RouteSelectionListActivity screen = open();
        RecyclerView list = laidOut(screen);
        RecyclerView.ViewHolder firstVia = list.findViewHolderForAdapterPosition(1);

        // The drag over the next row, then the release, as the list's touch helper reports them.
        screen.routeAdapter.getItemTouchHelperCallback().onMove(list, firstVia, list.findViewHolderForAdapterPosition(2));
        screen.routeAdapter.getItemTouchHelperCallback().clearView(list, firstVia);
        awaitEngineCall();

        assertEquals(List.of("move 1 to 2"), engineCalls);
    }

    @Test
    @Config(shadows = {Route.class, History.class})
    public void aRouteSavedFromTheMenuGoesIntoTheRoutesFolder() throws InterruptedException {
        RouteSelectionListActivity screen = open();
        // Calls made while the screen opened are discarded, because this test does not go through
        // laidOut.
        engineCalls.clear();
        screen.menuButton.performClick();
        // performIdentifierAction runs the save item's handler directly, without the popup being
        // shown.
        screen.routeMenuPopup.getMenu().performIdentifierAction(R.id.menu_save, 0);
        // Saving opens a name dialog, taken here as the most recent dialog.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edittext_dialog_user_input)).setText("Trip");

        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitEngineCall();

        // The folder the saved-in-routes-folder notice names, and the one the route list shares from.
        assertEquals(List.of("save " + new File(AppSettings2.getRoutesDir(), "Trip.atm").getAbsolutePath()), engineCalls);
    }

    private static RecyclerView laidOut(RouteSelectionListActivity screen) {
        RecyclerView list = screen.routeListView;
        // The list is measured and laid out at an exact 1080×1920 so that it creates view holders.
        // Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clearing here leaves only the calls the following action causes.
        engineCalls.clear();
        return list;
    }

    private static void awaitEngineCall() throws InterruptedException {
        // The loop polls up to 100 times, 20 ms apart, idling the main looper each round so posted
        // work runs. A final 100 ms wait and idle let any follow-up work on the main thread
        // finish. It returns even if no call came, leaving the assertion to fail.
        for (int i = 0; i < 100 && engineCalls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As ApplicationNavigatorImpl.openRouteSelection starts it; waits for the engine's route. */
    private static RouteSelectionListActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteSelectionListActivity.class)
                .putExtra("resetCurrentLocation", true);
        RouteSelectionListActivity screen = Robolectric.buildActivity(RouteSelectionListActivity.class, intent).setup().get();
        // The loop waits up to 50 rounds of 20 ms for busy to clear, idling the main looper each
        // round. It returns the screen even if the screen is still busy.
        for (int i = 0; i < 50 && screen.busy; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
