/*
 * Starts the app's services, builds the GPS service and a CurrentLocationService from the intent
 * the app started, queues a quick route task that waits for the current location, then feeds one
 * GPS fix. The waiting service's receiver holds the action type and departure time from the task
 * until the fix reaches it. After the fix its action type is null, which shows the request was
 * used up.
 */
package pl.galnovex.common.location.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.route.routeselection.RouteSelectionListActivity;
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;
import unnamed.ModeRouteTask;

/** Show a route from the current location: the route screen's request waits for the next GPS fix, which then starts the route once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CurrentLocationServiceTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void showRouteWaitsForTheNextFix() {
        Application app = RuntimeEnvironment.getApplication();
        // The started intents are recorded by the shadow application; the CurrentLocationService
        // intent is picked out from them below.
        AppBase.getAppBase().startServices(); // as the splash does once the map is loaded
        NmeaLocationService gps = Robolectric.buildService(NmeaLocationService.class,
                new Intent(app, NmeaLocationService.class)).create().startCommand(0, 1).get();
        // Intents without a component are skipped before the class name is compared; orElse(null)
        // lets the assertion print its message and not throw.
        Intent started = shadowOf(app).getAllStartedServices().stream().filter(i -> i.getComponent() != null
                && CurrentLocationService.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull("the app starts the service with the others", started);
        // Only create() is run on this service, with no start command.
        CurrentLocationService waiting = Robolectric.buildService(CurrentLocationService.class, started).create().get();

        // As RouteSelectionListActivity.showRoute queues it.
        new ModeRouteTask(RouteType.QUICK, RouteSelectionListActivity.buildRouteParameters().build(), 600L,
                WaitForCurrentLocationActionType.SHOW_ROUTE).runInNativeThread();
        // Idling runs what the task posted, so the receiver holds the request before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WaitForCurrentLocationActionType.SHOW_ROUTE, waiting.routeActionReceiver.actionType);
        // 600 is the departure time passed to the task above.
        assertEquals(600L, waiting.routeActionReceiver.departureTime);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.2297);
        fix.setLongitude(21.0122);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix is handed straight to the GPS service's listener method, not sent through
        // LocationManager.
        gps.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix reached the waiting request, which is used up.
        assertNull(waiting.routeActionReceiver.actionType);
    }
}
