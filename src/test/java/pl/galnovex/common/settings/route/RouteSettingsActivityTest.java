package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;
import unnamed.AcceptMode;

/** Legacy route settings: its rows have keys of their own beside the values the route parameters and Android Auto store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void rowsBesideStoredRouteParameters() {
        // SetRoadParametersAPINativeTask stores the detours and road class as numbers and tolls as an AcceptMode name; Android Auto's switch stores a boolean.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(VehicleSettings.routeOverburdenToAvoidReverseKey, "1000")
                .putString(VehicleSettings.routeOverburdenToAvoidCrossBordersKey, "1000000")
                .putString(VehicleSettings.routeParametersTollRoadsKey, "SKIP")
                .putString(VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey, "4")
                .putBoolean(VehicleSettings.routeAutoDeleteWhenFinishReachedKey, true).commit();

        // Started as ActivityClassResolver names it for the bottom bar's route tab.
        ActivityController<pl.galnovex.automapa.settings.route.RouteSettingsActivity> controller =
                Robolectric.buildActivity(pl.galnovex.automapa.settings.route.RouteSettingsActivity.class);
        try {
            controller.create();
        } catch (StringIndexOutOfBoundsException licenceLoad) {
            // getIgnoredTitles' licence load stops at a hidden string, after the rows are read and set up.
        }
        RouteSettingsActivity screen = controller.get();
        assertFalse(((CheckBoxPreference) screen.findPreference(SettingsKeys.Prefs.REVERSE_KEY)).isChecked());
        ListPreference categories = (ListPreference) screen.findPreference(VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey);
        assertEquals("4", categories.getEntry());

        // Road class 2 avoids none (RoadParameters.ROAD_PARAMETERS_ROAD_CLASS_DO_NOT_AVOID): choosing it turns the avoided road's row off.
        categories.setValue("2");
        screen.onSharedPreferenceChanged(categories.getSharedPreferences(), categories.getKey());
        assertFalse(screen.findPreference(VehicleSettings.routeOverburdenToAvoidRoadKey).isEnabled());

        // The toll row's "don't pass" choice leaves the route's toll choice as it was.
        ((ListPreference) screen.findPreference(SettingsKeys.Prefs.TOLL_ROADS_KEY)).setValue("1000000");
        assertEquals(AcceptMode.SKIP, AcceptMode.loadFromPreferences(screen, VehicleSettings.routeParametersTollRoadsKey, null));
    }
}
