/*
 * Opens the GPS settings screen through its brand subclass and reads the default shared
 * preferences to see what the screen stores or shows. The first test opens the screen twice: once
 * with the key unset, and once after a value was written. This shows the default is written only
 * when the key is absent. The second test checks the latency delay row's summary before any choice
 * is made.
 */
package pl.galnovex.common.settings.gps;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** GPS settings: the brand's GPS screen shows the deviation filter, storing the device default only when none was chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class GPSSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void firstOpenStoresTheDefaultDeviationAndAChosenOneIsKept() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String key = RuntimeEnvironment.getApplication().getString(R.string.settings_gps_ignore_deviations_key);
        // Running the full lifecycle through destroy shows that the default is already stored once
        // the first screen has closed, not just held in memory.
        Robolectric.buildActivity(pl.galnovex.automapa.settings.gps.GPSSettingsActivity.class).setup().pause().stop().destroy();
        assertEquals("10", prefs.getString(key, null));

        // commit writes synchronously, so the value is in place before the second screen reads the
        // key.
        prefs.edit().putString(key, "50").commit();
        Robolectric.buildActivity(pl.galnovex.automapa.settings.gps.GPSSettingsActivity.class).setup();
        assertEquals("50", prefs.getString(key, null));
    }

    @Test
    public void latencyDelayRowShowsTheDelayTheEngineReadsBeforeAChoice() {
        // MapConfigurationBuilder reads 500 ms while nothing is stored; the row showed no value (empty summary).
        GPSSettingsActivity screen = Robolectric.buildActivity(pl.galnovex.automapa.settings.gps.GPSSettingsActivity.class).setup().get();
        ListPreference delay = (ListPreference) screen.findPreference(screen.getString(R.string.settings_gps_compensate_signal_latency_delay_by_key));
        assertEquals("500", String.valueOf(delay.getSummary()));
    }
}
