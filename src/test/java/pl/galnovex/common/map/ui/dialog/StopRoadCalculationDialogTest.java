/*
 * Tests the dialogs the engine opens while a route is calculated: stopping the calculation,
 * confirming a route error, and picking another route type. Route replaces three native AmRoute
 * calls and keeps static volatile flags and a list for the tests to read, because the calls arrive
 * outside the click and the tests poll with sleeps. startedByEngine sends runActivityAction over a
 * started screen and returns the activity its receiver starts, which openByEngine then builds. The
 * countdown tests run twelve seconds to show that an OK click is not followed by a second
 * confirmation, including after a recreate. The last test goes through the pin navigator and the
 * route-type dialog fragment instead.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAmRoute;

/** Route calculation problems: the engine opens its dialogs by class name; the user's answer goes back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, StopRoadCalculationDialogTest.Route.class})
public class StopRoadCalculationDialogTest {

    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends ShadowAmRoute {
        /**
         * Volatile, since the tests read these in polling loops while the writes may come from
         * another thread.
         */
        static volatile boolean stopped, errorConfirmed;
        static volatile int confirmations;
        static final List<RouteType> destinationTypes = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_stopCalculateIfNotFixed() {
            stopped = true;
        }

        @Implementation
        protected static void native_setRouteCalculationErrorConfirmed() {
            errorConfirmed = true;
            // Counts confirmations, so the countdown tests can tell one confirmation from two,
            // which errorConfirmed alone cannot.
            confirmations++;
        }

        /** A destination is refused while the route type is walking; the type of each try is recorded. */
        @Implementation
        protected static InfoAfterAddingRoadPoint native_addNavigationPointAsDestinationWithViaPointsRemoval(StringValue name) {
            // Reads the route type current at the time of the call, so a retry after the user's
            // pick records the new type.
            RouteType type = AmRoute.getRouteType();
            destinationTypes.add(type);
            // Under WALK the point is refused with a message and a RoadTypeDeny; any other type is
            // accepted.
            return type == RouteType.WALK
                    ? new InfoAfterAddingRoadPoint(false, null, "Too far", true, new RoadTypeDeny(true, false))
                    : new InfoAfterAddingRoadPoint(true, null, null, false, new RoadTypeDeny(false, false));
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's broadcast, as a screen's receiver starts it (an undeclared activity is not started). */
    private static <T extends Activity> T openByEngine(Class<T> dialog, Intent extras) {
        return Robolectric.buildActivity(dialog, startedByEngine(dialog, extras)).setup().get();
    }

    /** Twelve seconds, past the error dialog's countdown. */
    private static void letTheCountdownRunOut() throws InterruptedException {
        // 60 rounds of 200 ms sleep, twelve seconds in all, each followed by an idle, so
        // wall-clock time passes and posted looper work also runs.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent startedByEngine(Class<? extends Activity> dialog, Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        // With this on, starting an undeclared activity throws, so the class name sent must be a
        // declared activity.
        shadowOf(app).checkActivities(true);
        Robolectric.buildActivity(RegulationActivity.class, new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "x")).setup();
        app.sendBroadcast(extras.setAction(PrefKeys.IntentActions.runActivityAction)
                .putExtra(PrefKeys.IntentExtras.runActivityClassName, dialog.getName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void confirmingStopsTheCalculation() throws InterruptedException {
        StopRoadCalculationDialog stop = openByEngine(StopRoadCalculationDialog.class, new Intent());

        // The content view's first child holds the buttons, and the one at index 0 is clicked.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) stop.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(buttons.getChildAt(0).performClick());
        // Up to 100 polls of 20 ms for the stop call to reach Route.
        for (int i = 0; i < 100 && !Route.stopped; i++) Thread.sleep(20);

        assertTrue(stop.isFinishing());
        assertTrue(Route.stopped);
    }

    @Test
    public void routeErrorIsConfirmedWithOk() {
        AppBase.allowToShowRouteCalculationErrorDialog();
        RoadErrorDialog error = openByEngine(RoadErrorDialog.class, new Intent().putExtra(RoadErrorDialog.EXTRA_MESSAGE, "No road"));

        assertTrue(error.findViewById(R.id.confirmButton).performClick());
        assertTrue(error.isFinishing());
        assertTrue(Route.errorConfirmed);
    }

    /** An OK before the countdown ends confirms the error once: the countdown does not confirm it again later. */
    @Test
    public void routeErrorConfirmedWithOkIsNotConfirmedAgainByTheCountdown() throws InterruptedException {
        AppBase.allowToShowRouteCalculationErrorDialog();
        RoadErrorDialog error = openByEngine(RoadErrorDialog.class, new Intent().putExtra(RoadErrorDialog.EXTRA_MESSAGE, "No road"));
        assertTrue(error.findViewById(R.id.confirmButton).performClick());
        // Snapshot taken right after the click; any rise during the countdown would be a second
        // confirmation.
        int confirmed = Route.confirmations;

        letTheCountdownRunOut();
        assertEquals(confirmed, Route.confirmations);
    }

    /** Turned during the countdown, then OK: confirmed once, the countdown of the instance turned away stops too. */
    @Test
    public void routeErrorConfirmedWithOkAfterATurnIsNotConfirmedAgainByTheCountdown() throws InterruptedException {
        AppBase.allowToShowRouteCalculationErrorDialog();
        ActivityController<RoadErrorDialog> error = Robolectric.buildActivity(RoadErrorDialog.class,
                startedByEngine(RoadErrorDialog.class, new Intent().putExtra(RoadErrorDialog.EXTRA_MESSAGE, "No road"))).setup();
        // recreate destroys the first instance and builds a new one, so the countdown started by
        // the first must not confirm later either.
        error.recreate();
        assertTrue(error.get().findViewById(R.id.confirmButton).performClick());
        int confirmed = Route.confirmations;

        letTheCountdownRunOut();
        assertEquals(confirmed, Route.confirmations);
    }

    /** A point too far from the road: the engine offers the route types it allows (all but walking here); the pick is set. */
    @Test
    public void wrongRouteTypeSetsThePickedType() throws InterruptedException {
        // INTENT_WALK_DENY keeps walking out of the offered list.
        WrongTypeRouteDialog wrongType = openByEngine(WrongTypeRouteDialog.class,
                new Intent().putExtra("INTENT_MESSAGE", "Too far").putExtra("INTENT_WALK_DENY", true));

        ListView types = wrongType.findViewById(R.id.list_of_routetypes);
        int shortRoute = -1;
        // The row is found by its label text rather than a fixed position, since which types are
        // offered decides the order; shortRoute stays -1 if no row matches.
        for (int i = 0; i < types.getCount(); i++) {
            if (wrongType.getString(R.string.s_m_map_road_short_track).equals(types.getItemAtPosition(i))) shortRoute = i;
        }
        types.performItemClick(null, shortRoute, shortRoute);
        // Up to 500 polls of 20 ms, about ten seconds, for the pick to reach the engine.
        for (int i = 0; i < 500 && AmRoute.getRouteType() != RouteType.SHORT; i++) Thread.sleep(20);

        assertEquals(RouteType.SHORT, AmRoute.getRouteType());
    }

    /** A pin the engine refuses for the walking route: the point is set again under the type picked in the offered list. */
    @Test
    public void refusedPinIsSetAgainUnderThePickedRouteType() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        Application app = RuntimeEnvironment.getApplication();
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "x")).setup().get();
        // WALK makes Route refuse the first destination, and that refusal is what brings up the
        // route-type dialog.
        AmRoute.setRouteType(RouteType.WALK);
        // The static list is cleared so only this test's tries are counted.
        Route.destinationTypes.clear();
        // As the map's pin menu navigates (MapViewChannel).
        AppBase.getAppComponent().getPinNavigator().execute("Hoza 5");
        // The fragment appears only after background work, so each round sleeps, idles the looper
        // and looks it up by tag, for up to 500 rounds.
        DialogFragment offered = null;
        for (int i = 0; i < 500 && offered == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            offered = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("routeTypeDialogAlertTag");
        }
        ListView types = offered.getDialog().findViewById(R.id.list_of_routetypes);
        int quick = -1;
        for (int i = 0; i < types.getCount(); i++) {
            if (screen.getString(R.string.s_m_map_road_fast_track).equals(types.getItemAtPosition(i))) quick = i;
        }
        types.performItemClick(null, quick, quick);
        // Waits for the second try; the first, under WALK, was recorded before the dialog
        // appeared.
        for (int i = 0; i < 500 && Route.destinationTypes.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly two tries in order: refused under WALK, then again under QUICK, the type whose
        // label was clicked.
        assertEquals(Arrays.asList(RouteType.WALK, RouteType.QUICK), Route.destinationTypes);
    }
}
