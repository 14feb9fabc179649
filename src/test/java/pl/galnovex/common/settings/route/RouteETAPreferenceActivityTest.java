/*
 * Opens the ETA stop screen with the component intent that the route settings use. It checks that
 * both stop fields show their default minutes in their summaries. It then enters a new frequency
 * through the second row's dialog and waits until MapConfigurationCounter records exactly one
 * configuration sent to the engine. The counter is static, so it is zeroed after the screen opens
 * and before the edit, and only the edit can count.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.settings.SettingsKeys;

/** Arrival-time stops (the route settings' ETA entry): the stop duration and frequency show their defaults in minutes; a frequency entered in its field shows in minutes and sends the engine the configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapConfigurationCounter.class})
public class RouteETAPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void stopTimesStartFromTheirDefaults() throws InterruptedException {
        // settings_route.xml's ETA entry names the screen by package and class.
        RouteETAPreferenceActivity screen = Robolectric.buildActivity(RouteETAPreferenceActivity.class,
                new Intent().setComponent(new ComponentName("pl.galnovex.automapa", RouteETAPreferenceActivity.class.getName()))).setup().get();
        // Summaries are the number followed by a space and the short minutes string, so 10 becomes
        // "10" + minutes.
        String minutes = " " + screen.getString(R.string.s_minutes_short);
        EditTextPreference duration = (EditTextPreference) screen.findPreference(SettingsKeys.RouteKeyGroup.avgStopDurationKey);
        EditTextPreference frequency = (EditTextPreference) screen.findPreference(SettingsKeys.RouteKeyGroup.stopFrequencyKey);
        assertEquals("10" + minutes, duration.getSummary().toString());
        assertEquals("120" + minutes, frequency.getSummary().toString());

        // Zeroed here so that configurations sent while the screen starts are not counted and the
        // exact count of 1 below holds.
        MapConfigurationCounter.configurations = 0;
        ListView list = screen.getListView();
        // The test relies on position 1 being the frequency row: the text is typed into
        // frequency's field and then confirmed in the latest dialog.
        list.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        frequency.getEditText().setText("33");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This waits up to 2 s, stopping at the first configuration, because the engine call may
        // come on another thread.
        for (int i = 0; i < 200 && MapConfigurationCounter.configurations == 0; i++) Thread.sleep(10); // engine thread
        // Exactly 1 means one confirmed edit sent one configuration, not several.
        assertEquals(1, MapConfigurationCounter.configurations);
        // The summary follows the new stored value in the same format as the defaults.
        assertEquals("33" + minutes, frequency.getSummary().toString());
    }
}
