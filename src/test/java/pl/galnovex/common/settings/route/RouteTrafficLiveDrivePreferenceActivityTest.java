/*
 * Starts the traffic service first and then opens the live drive screen. It checks that the range
 * list shows its default, changes it to "DISABLED", and checks that the running service has turned
 * off. The service is started before the screen, so the change must reach a service that is
 * already running, not one read at startup.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;
import pl.galnovex.common.traffic.TrafficService;
import pl.galnovex.common.traffic.TrafficServiceState;
import pl.galnovex.common.traffic.TrafficServiceTest;

/** Live drive screen (the route screen's traffic row): the range chosen goes to the running traffic service and stays where the service reads it at its next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteTrafficLiveDrivePreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void chosenRangeReachesTheTrafficService() {
        Application app = RuntimeEnvironment.getApplication();
        // The service has to exist before the screen opens, so that changing the range acts on a
        // live instance.
        TrafficService service = TrafficServiceTest.startEnabled();

        RouteTrafficLiveDrivePreferenceActivity screen = Robolectric.buildActivity(RouteTrafficLiveDrivePreferenceActivity.class,
                new Intent(app, RouteTrafficLiveDrivePreferenceActivity.class)).setup().get();
        ListPreference range = (ListPreference) screen.findPreference(VehicleSettings.routeTrafficLivedriveDataRangeKey);
        // This check shows no choice has been stored yet, so the change below is the first one.
        assertEquals(VehicleSettings.routeTrafficLivedriveDataRangeDefault, range.getValue());
        range.setValue("DISABLED"); // as the row's list dialog stores a choice
        // Idling runs anything the change posted to the main thread before the state is read.
        shadowOf(Looper.getMainLooper()).idle();

        // OFF shows the stored range reached the running service without a restart.
        assertEquals(TrafficServiceState.OFF, service.getState());
    }
}
