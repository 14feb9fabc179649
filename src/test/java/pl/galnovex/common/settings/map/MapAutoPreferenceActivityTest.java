/*
 * Opens the legacy auto-functions screen with an explicit intent and checks that the 3D auto
 * switch starts checked. It then taps the switch's row and reads the stored value back from the
 * default shared preferences.
 */
package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.CheckBoxPreference;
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
import pl.galnovex.common.settings.SettingsValues.MapSettings;

/** Legacy map settings, auto functions (the map screen's row): the 3D switch shows the engine's default (on), and one tap turns it off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapAutoPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void autoSwitchTo3dStartsOnAndOneTapTurnsItOff() {
        MapAutoPreferenceActivity screen = Robolectric.buildActivity(MapAutoPreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapAutoPreferenceActivity.class)).setup().get();
        CheckBoxPreference row = (CheckBoxPreference) screen.findPreference(MapSettings.mapAutoSwitch3dKey);
        assertTrue(row.isChecked());

        ListView list = screen.getListView();
        // The row is found by identity in the list adapter and clicked through the ListView, the
        // path a real tap takes, instead of setting the checkbox directly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }

        // As MapConfigurationBuilder reads it for the engine.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(MapSettings.mapAutoSwitch3dKey, MapSettings.mapAutoSwitch3dDefault));
    }
}
