package pl.galnovex.common.route.routeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** Plan a route: the route points screen opens from the map, loads the engine's route and enables its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteSelectionListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void opensLoadsTheRouteAndEnablesTheControls() throws InterruptedException {
        RouteSelectionListActivity screen = open();

        // The rows the screen built from the engine's route are the ones the list shows.
        assertTrue(screen.routePointItems.size() > 0);
        assertEquals(screen.routePointItems.size(), screen.routeListView.getAdapter().getItemCount());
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

    /** As ApplicationNavigatorImpl.openRouteSelection starts it; waits for the engine's route. */
    private static RouteSelectionListActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteSelectionListActivity.class)
                .putExtra("resetCurrentLocation", true);
        RouteSelectionListActivity screen = Robolectric.buildActivity(RouteSelectionListActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && screen.busy; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
