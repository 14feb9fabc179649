package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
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
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.settings.SettingsValues.SoundSettings;

/** Active commands and straight-ahead screens (from the sound screen's rows): a list starts at the value the engine reads; a tap sends it to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapConfigurationCounter.class})
public class SoundActiveCommandsPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    // Started as the sound screen's row <intent> starts it; the list row with this key is tapped.
    private static ListPreference tap(Class<? extends PreferenceActivity> screen, String key) throws InterruptedException {
        PreferenceActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ListPreference row = (ListPreference) activity.findPreference(key);
        ListView list = activity.getListView();
        MapConfigurationCounter.configurations = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }
        return row;
    }

    private static void assertConfigurationSent() throws InterruptedException {
        for (int i = 0; i < 200 && MapConfigurationCounter.configurations == 0; i++) Thread.sleep(10); // engine thread
        assertEquals(1, MapConfigurationCounter.configurations);
    }

    @Test
    public void gpsOnOffMessageStartsFromItsDefault() throws InterruptedException {
        assertEquals(SoundSettings.activeCommandGpsOnOffDefault,
                tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandGpsOnOffKey).getValue());
        assertConfigurationSent();
    }

    @Test
    public void straightAheadListsStartFromTheirDefaults() throws InterruptedException {
        // "0" is the entry the screen adds as its default (addDefaultEntry); its tap goes to the engine directly.
        assertEquals("0", tap(NavigationCommandsStraightAheadPreferenceActivity.class, SoundSettings.activeCommandStraightAheadKey).getValue());
        assertEquals(SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreDefault,
                tap(NavigationCommandsStraightAheadPreferenceActivity.class, SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey).getValue());
        assertConfigurationSent();
    }

    @Test
    public void gpsOnOffMessageTurnedOffInTheOldBooleanFormStaysOff() throws InterruptedException {
        // An older version stored this setting as a boolean; the next configuration build (as
        // SettingsSource2 builds it) converts it, and the screen then shows the converted mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove(SoundSettings.activeCommandGpsOnOffKey).putBoolean(SoundSettings.activeCommandGpsOnOffKey, false).commit();
        new MapConfigurationBuilder().buildMapConfiguration();
        assertEquals("FALSE", tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandGpsOnOffKey).getValue());
    }
}
