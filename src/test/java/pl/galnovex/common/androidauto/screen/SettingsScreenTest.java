/*
 * Opens a car session, pushes the settings screen from the app component and works its grid tiles
 * by index. The highways test reads the highways setting before and after tapping tile 0 and
 * checks the tile's new icon. The 2D test checks the starting icon of tile 4, taps it and reads
 * the auto-3D preference. Each tap is followed by idling the main looper so its work runs before
 * the checks.
 */
package pl.galnovex.common.androidauto.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.Session;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.preference.PreferenceManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiverTest;
import unnamed.AcceptMode;
import unnamed.ScreenStackManager;
import unnamed.SettingsHolder;

/** Car quick toggles: the settings grid's highways tile (opened as the landing screen opens it) turns highways off and shows it off;
 * the 2D tile starts from the auto-3D default the phone's settings and the engine read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SettingsScreenTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theHighwaysTileAvoidsHighways() throws Exception {
        Session session = CarAppSessionBroadcastReceiverTest.openSession();
        ScreenStackManager.INSTANCE.push(AppBase.getAppComponent().settingsScreen());
        shadowOf(Looper.getMainLooper()).idle();
        // The pushed screen must be on top after the idle, or the cast fails.
        SettingsScreen settings = (SettingsScreen) ScreenStackManager.INSTANCE.getTop();
        assertEquals(AcceptMode.ACCEPT, SettingsHolder.factory.create().getHighways());

        // Index 0 must be the highways tile; the title check catches a reordered grid.
        GridItem highways = (GridItem) ((GridTemplate) settings.onGetTemplate()).getSingleList().getItems().get(0);
        assertEquals(session.getCarContext().getString(R.string.s_road_parameters_highways), highways.getTitle().toString());
        highways.getOnClickDelegate().sendClick(new OnDoneCallback() { });
        shadowOf(Looper.getMainLooper()).idle();

        // A new read through the factory after the tap must show SKIP, where the first read showed
        // ACCEPT.
        assertEquals(AcceptMode.SKIP, SettingsHolder.factory.create().getHighways());
        assertEquals(R.drawable.cp_highway_disabled, settings.getItems().get(0).getIconRes());
    }

    @Test
    public void theTwoDTileStartsFromTheAutoThreeDDefault() throws Exception {
        Session session = CarAppSessionBroadcastReceiverTest.openSession();
        ScreenStackManager.INSTANCE.push(AppBase.getAppComponent().settingsScreen());
        shadowOf(Looper.getMainLooper()).idle();
        SettingsScreen settings = (SettingsScreen) ScreenStackManager.INSTANCE.getTop();
        // Index 4 is taken as the 2D tile in both the icon check and the tap below.
        assertEquals(R.drawable.cp_mode_2d_disabled, settings.getItems().get(4).getIconRes());

        GridItem twoD = (GridItem) ((GridTemplate) settings.onGetTemplate()).getSingleList().getItems().get(4);
        twoD.getOnClickDelegate().sendClick(new OnDoneCallback() { });
        shadowOf(Looper.getMainLooper()).idle();

        String key = session.getCarContext().getString(R.string.settings_map_auto_switch_3d_key);
        // With true as the default, false comes back only if the tap stored false under the key; a
        // missing key would fail.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(session.getCarContext()).getBoolean(key, true));
    }
}
