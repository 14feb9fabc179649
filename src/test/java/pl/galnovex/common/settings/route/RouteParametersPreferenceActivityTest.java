/*
 * Opens the route parameters screen as the route screen's row starts it, with no choice made. It
 * checks that the highways, toll roads and ferries lists each hold the default value named for its
 * key. A list that showed a different value, or none, before a choice would not match what the
 * route planner uses.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/** Route parameters screen (the route screen's row): each list shows the choice the route planner uses before any is made. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteParametersPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void listsStartFromTheDefaultsTheRoutePlannerReads() {
        // Started as settings_route.xml's row <intent> starts it; RouteAcceptTask reads these keys with these defaults.
        RouteParametersPreferenceActivity screen = Robolectric.buildActivity(RouteParametersPreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteParametersPreferenceActivity.class)).setup().get();
        // getValue returns the stored value, or the list's default when none is stored. It is
        // compared with the constant so that the screen and the planner share one default.
        assertEquals(VehicleSettings.routeParametersHighwaysDefault,
                ((ListPreference) screen.findPreference(VehicleSettings.routeParametersHighwaysKey)).getValue());
        assertEquals(VehicleSettings.routeParametersTollRoadsDefault,
                ((ListPreference) screen.findPreference(VehicleSettings.routeParametersTollRoadsKey)).getValue());
        assertEquals(VehicleSettings.routeParametersFerriesDefault,
                ((ListPreference) screen.findPreference(VehicleSettings.routeParametersFerriesKey)).getValue());
    }
}
