/*
 * Drives the Flutter route channel from the Dart side. Each test opens AMFlutterFragmentActivity
 * so the app's Flutter engine registers its channels, then calls the route channel through the
 * engine's dartSide. The first test sets a departure time and saves a route; a shadowed
 * RoutesHistory records the saved path and departure. The other two tests replace AmRoute with
 * shadows whose visited-delivery call returns points that start at the current location, then
 * check how the recalculation proceeds: with location off it broadcasts WAIT_FOR_LOCATION in
 * silent mode, and on HMS with location on it drives from the HMS client's last fix. Results may
 * arrive after the call returns, so each test polls while idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import pl.galnovex.enginestub.ShadowAmRoute;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.jni.route.RouteType;

/** Plan a route (Flutter route channel): the route page sets a departure time and saves the planned route under the name the user gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RouteChannelTest.Engine.class})
public class RouteChannelTest {

    /** The engine's route save, recorded. */
    @Implements(className = "pl.galnovex.common.jni.RoutesHistory", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Each save is recorded as "path at seconds", so one comparison checks both the path and
         * the departure.
         */
        static final List<String> saved = new ArrayList<>();

        @Implementation
        protected static boolean saveRoadInfoRoutePoints(String path, SectionAccept sectionAccept, long departureSeconds, RouteType routeType) {
            saved.add(path + " at " + departureSeconds);
            // The save is reported as successful.
            return true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void savedRouteTakesItsNameAndDeparture() throws Exception {
        // A Flutter page, opened as ApplicationNavigatorImpl opens one, registers its channels on the app's engine.
        Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup();
        // The app's Dagger component supplies the engine that the activity registered its channels
        // on, so calls sent through its dartSide reach the same handlers the page uses.
        BinaryMessenger dartSide = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        MethodChannel dart = new MethodChannel(dartSide, "pl.galnovex.common.flutter/route");
        List<Object> replies = new ArrayList<>();

        // Dart sends milliseconds: 1700000000000 arrives at the engine as 1700000000, so the
        // channel divides by 1000. It is sent before saveRoad so the saved route carries it.
        dart.invokeMethod("setRouteStartTimestamp", 1700000000000L);
        // roadName "Trip" becomes the file Trip.atm in the route directory, passed to the engine
        // as an absolute path.
        DartCall.call(dart, "saveRoad", Map.of("roadName", "Trip"), replies);
        // Up to 200 rounds of 10 ms, idling the main looper each time and stopping at the first
        // save.
        for (int i = 0; i < 200 && Engine.saved.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The list must hold exactly one save, so a second save of the same route fails this
        // check.
        assertEquals(List.of(new File(AppSettings2.routeDirectory(), "Trip.atm").getAbsolutePath() + " at 1700000000"), Engine.saved);
    }

    /** The route's start is the current location (no point), its end a set point. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class FromHere extends ShadowAmRoute {
        /**
         * For any index this returns the same two route points, typed as a plain Object; the tests
         * send index 1.
         */
        @Implementation
        protected static Object native_setDeliveryPointAsVisited(int index) throws ReflectiveOperationException {
            // The two ends are written into the new RoutePoints by reflection through set.
            RoutePoints points = new RoutePoints();
            set(points, "start", new RoutePoint("", "", "", "", true, 0, 0, false, true, false, false, 0, 0, 0, null));
            set(points, "end", new RoutePoint("D", "", "", "", false, 52, 21, false, false, false, false, 0, 0, 0, null));
            return points;
        }

        /**
         * Throws if the field name does not exist, which fails the test instead of leaving an end
         * unset.
         */
        private static void set(RoutePoints points, String field, RoutePoint value) throws ReflectiveOperationException {
            java.lang.reflect.Field f = RoutePoints.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(points, value);
        }
    }

    /** A delivery point visited recalculates in the background; with GPS off the route waits for the location in silent mode. */
    @Test
    @Config(shadows = FromHere.class)
    public void aBackgroundRecalculationWaitsForTheLocationInSilentMode() throws Exception {
        Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup();
        // Location is switched off after the activity is set up and before the call, so the
        // recalculation finds it off.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        BinaryMessenger dartSide = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        // No result callback is given; the outcome is read from the broadcasts the app sends.
        new MethodChannel(dartSide, "pl.galnovex.common.flutter/route").invokeMethod("onDeliveryViaVisited", 1);

        Intent waiting = null;
        // Up to 200 rounds of 10 ms. getBroadcastIntents holds every broadcast sent so far, so
        // each round searches the whole list for the first WAIT_FOR_LOCATION.
        for (int i = 0; i < 200 && waiting == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            waiting = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(it -> BroadcastActions.Navigation.WAIT_FOR_LOCATION.equals(it.getAction())).findFirst().orElse(null);
        }
        assertNotNull(waiting);
        // The default is false when the extra is missing, so this passes only if the broadcast
        // sets SILENT_MODE to true.
        assertTrue(waiting.getBooleanExtra("SILENT_MODE", false));
    }

    /** The HMS client knows a fresh position (the stand-in knows none). */
    @Implements(className = "com.huawei.hms.location.FusedLocationProviderClient", isInAndroidSdk = false)
    public static class HmsLastFix {
        @Implementation
        protected com.huawei.hmf.tasks.Task<Location> getLastLocation() {
            // A 10 m fix stamped with the current wall-clock time, so it has almost no age when it
            // is read.
            Location fix = new Location("fused");
            fix.setLatitude(52.2297);
            fix.setLongitude(21.0122);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            // Returns a task that is already complete, so its listeners get the fix without
            // waiting.
            return com.huawei.hmf.tasks.Tasks.fromResult(fix);
        }
    }

    /** As FromHere, with the start the route is given recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class FromHereRecorded extends FromHere {
        /**
         * Declared volatile because the engine call may write it off the test thread while the
         * polling loop reads it.
         */
        static volatile double[] driveThere;

        @Implementation
        protected static void native_onDriveThereSelectedNoRouteDelete(double x, double y) {
            // Stored as given, x first and then y.
            driveThere = new double[] {x, y};
        }
    }

    /** On an HMS device with GPS on but no fix yet, the recalculation starts from the fresh position the HMS client knows. */
    @Test
    @Config(shadows = {FromHereRecorded.class, HmsLastFix.class})
    public void aBackgroundRecalculationOnHmsStartsFromItsFreshPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A code of 0 marks HMS as available for this test only; the finally block sets it back to
        // null whatever the outcome.
        ServiceAvailability.setHmsCode(0);
        try {
            // With fine location granted and location on, the route does not take the previous
            // test's wait-for-location path.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            Robolectric.buildActivity(AMFlutterFragmentActivity.class, AMFlutterFragmentActivity.companion.createIntent(app, "about")).setup();
            BinaryMessenger dartSide = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
            new MethodChannel(dartSide, "pl.galnovex.common.flutter/route").invokeMethod("onDeliveryViaVisited", 1);

            // Waits until the drive-there call has recorded coordinates, idling the main looper
            // each round.
            for (int i = 0; i < 200 && FromHereRecorded.driveThere == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Longitude first, as applyDriveThere hands it on.
            assertArrayEquals(new double[] {21.0122, 52.2297}, FromHereRecorded.driveThere, 1e-9);
        } finally {
            ServiceAvailability.setHmsCode(null);
        }
    }
}
