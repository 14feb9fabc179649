/*
 * Feeds Location objects to NmeaLocationService and checks where they end up: the current-location
 * repository in the app component, a one-time locationUpdateAction answer to a pending
 * current-location request, and the GPS state holder the map reads. The first test calls the
 * service's listener directly. The second grants the location permission, binds a real
 * MapStateService and waits until the service asks for GPS updates. It then simulates a fix
 * through the shadow LocationManager, with an engine shadow that reports a fix only after it has
 * parsed its own sentence.
 */
package pl.galnovex.common.location.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.util.List;
import java.util.stream.Collectors;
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
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.NmeaParsingResult;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.nmea.NMEAModel;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.DaggerAndroidAutoComponent;

/** Location engine: a GPS fix reaches the app's current location, and a pending current-location request is answered once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class NmeaLocationServiceTest {

    /** The engine writes a sentence for each fix it is handed and has a fix once it has parsed one. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Becomes true once parseNmeaSample has seen the sentence this shadow generates and stays
         * true; static and volatile because engine calls may come from another thread.
         */
        static volatile boolean fixed;

        @Implementation
        protected static String native_generateAndExecuteNMEAMessage(NMEAModel model) {
            return "$GPRMC,FIX,A*00\r\n";
        }

        @Implementation
        protected static NmeaParsingResult parseNmeaSample(String line) {
            // The |= keeps the flag set once any parsed line has contained the marker.
            fixed |= line.contains("$GPRMC,FIX");
            // An empty result is returned; only the flag matters to these tests.
            return new NmeaParsingResult();
        }

        @Implementation
        protected static boolean isGpsFixed() {
            return fixed;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Builds a GPS-provider fix at the given degrees and time, with 5 m accuracy.
     */
    private static Location fix(double lat, double lon, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(time);
        return fix;
    }

    @Test
    public void fixReachesCurrentLocationAndAnswersTheRequestOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // As AppBase starts it.
        NmeaLocationService service = Robolectric.buildService(NmeaLocationService.class,
                new Intent(app, NmeaLocationService.class)).create().startCommand(0, 1).get();
        // As the route screen asks when GPS has no fix yet.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.currentLocationRequestedAction));
        // Idling delivers the request broadcast, so the request is pending before the fixes
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();

        long now = System.currentTimeMillis();
        service.onLocationChanged(fix(52.2297, 21.0122, now));
        // Two fixes a second apart: the first is meant to answer the pending request and the
        // second only to move the current location.
        service.onLocationChanged(fix(52.2300, 21.0130, now + 1000));
        shadowOf(Looper.getMainLooper()).idle();

        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // The repository holds the later fix, 52.2300, not the first one.
        assertEquals(52.2300, graph.currentLocationRepositoryProvider.get().getLocationBase().getLatitude(), 1e-9);
        List<Intent> answers = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> PrefKeys.IntentActions.locationUpdateAction.equals(i.getAction())).collect(Collectors.toList());
        // One answer shows the request was used up; its point carries the first fix, 52.2297 and
        // 21.0122, not the second.
        assertEquals(1, answers.size());
        GeoPoint point = answers.get(0).getParcelableExtra("location_geo_point_intent", GeoPoint.class);
        assertEquals(52.2297, point.getLatitude(), 1e-9);
        assertEquals(21.0122, point.getLongitude(), 1e-9);
    }

    @Test
    @Config(shadows = Engine.class)
    public void aGpsFixReachesTheMapsGpsState() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Granting fine location lets the service request GPS updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location service binds the map state service as it is created.
        MapStateService mapState = Robolectric.buildService(MapStateService.class).create().get();
        Intent bind = new Intent(app, MapStateService.class);
        // This maps the bind intent to the MapStateService's own binder, so the location service's
        // bind call reaches that instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MapStateService.class), mapState.onBind(bind));
        Robolectric.buildService(NmeaLocationService.class, new Intent(app, NmeaLocationService.class)).create().startCommand(0, 1);
        // Polls up to 250 × 20 ms, about five seconds, until the service has a GPS request
        // registered; a fix simulated before that would reach no listener.
        for (int i = 0; i < 250 && shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // simulateLocation delivers the fix to the registered listeners; isGpsFixed turns true
        // only after the engine shadow has parsed its sentence.
        shadowOf(locationManager).simulateLocation(fix(52.2297, 21.0122, System.currentTimeMillis()));
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // Polls again until the fix shows in the state holder; on timeout the loop just ends and
        // the assertion below fails.
        for (int i = 0; i < 250 && !graph.gpsStateHolderProvider.get().gpsStateSubject.getValue().isGpsFixed; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // What the map's Flutter view shows as its GPS state (MapViewChannel.observeGpsState).
        assertTrue(graph.gpsStateHolderProvider.get().gpsStateSubject.getValue().isGpsFixed);
        // The enabled flag is expected to be true because the GPS provider was enabled on the
        // shadow LocationManager above.
        assertTrue(graph.gpsStateHolderProvider.get().gpsStateSubject.getValue().isGpsEnabled);
    }
}
