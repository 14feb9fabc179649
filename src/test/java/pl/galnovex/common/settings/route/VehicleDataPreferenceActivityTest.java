/*
 * Robolectric tests that open a vehicle settings screen with an explicit Intent, find the row
 * whose Preference belongs to a key and click it, then check that the toll flag is on while a
 * route-parameter value stored under a different key is unchanged. Each test first writes that
 * route value straight to the default SharedPreferences, and only then builds the screen, so the
 * screen starts with the value already present. The LoadedMap rule is applied around both tests.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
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
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;
import unnamed.AcceptMode;

/** Vehicle/truck screens: their toll ticks have keys of their own beside the route parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class VehicleDataPreferenceActivityTest {

    /**
     * Applied around each test in this class.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static void store(String key, String value) {
        // commit() writes synchronously, so the value is present when the activity is built on the
        // next line of the test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    // Started as the row's <intent> starts it; then the row with this key is clicked.
    private <T extends CustomPreferenceActivity> T clickRow(Class<T> screen, String key) {
        // setup() runs create, start and resume, so the list adapter holds the rows before the
        // search below.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ListView list = activity.getListView();
        // The loop compares adapter items to the Preference by identity; if no row matches,
        // getItem runs past the end and throws.
        int row = 0;
        while (list.getAdapter().getItem(row) != activity.findPreference(key)) row++;
        // A null view is passed; the position doubles as the row id.
        list.performItemClick(null, row, row);
        return activity;
    }

    @Test
    public void tollsTickBesideRouteChoice() {
        // The route selection's accept dialog stores AcceptMode names.
        store(VehicleSettings.routeParametersTollRoadsKey, "SKIP");

        VehicleDataPreferenceActivity screen = clickRow(VehicleDataPreferenceActivity.class, SettingsKeys.Vehicle.tollsKey);

        // The flag is read through a static method, not through the screen instance.
        assertTrue(VehicleDataPreferenceActivity.isTollsEnabled());
        assertTrue(screen.isRecalculateRequested());
        // The SKIP written before the click still loads, so ticking the toll row did not overwrite
        // the route key.
        assertEquals(AcceptMode.SKIP, AcceptMode.loadFromPreferences(screen, VehicleSettings.routeParametersTollRoadsKey, null));
    }

    @Test
    public void truckAvoidTollsBesideCountries() {
        // The Flutter route screen stores avoided toll countries (RouteChannel).
        store(VehicleSettings.routeParametersTollAvoidTollsCountriesKey, "12,");

        TruckParametersPreferenceActivity screen = clickRow(TruckParametersPreferenceActivity.class, SettingsKeys.Prefs.TRUCK_AVOID_TOLLS_KEY);

        assertTrue(TruckParametersPreferenceActivity.isTruckAvoidTolls());
        // The trailing comma in "12," still reads back as the single country 12.
        assertArrayEquals(new int[]{12}, AcceptMode.readAcceptList(screen));
    }
}
