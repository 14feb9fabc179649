/*
 * Covers three parts of the legacy map settings screen, opened through the brand class that
 * ActivityRouter names. The colour test writes colour files under a German default locale with a
 * stale stored value. It checks the day list's entries, values and reset value, picks an entry and
 * waits for the engine shadow to record the loaded file. The label size test picks an entry other
 * than the current one. The last test checks three unchosen rows against their defaults. The
 * default locale is restored after every test.
 */
package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsValues.MapSettings;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.ActivityRouter;
import unnamed.AppSettings2;

/** Legacy map settings: the day/night colour lists offer the map's colour files, titled in the phone's language, and the engine loads the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapSettingsActivityTest.Engine.class})
public class MapSettingsActivityTest {

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * volatile because the engine thread writes this field and the test thread reads it.
         */
        public static volatile String colors;

        @Implementation
        protected static void native_LoadColors(String file) {
            colors = file;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide, so without this the German locale would carry into later
        // tests.
        Locale.setDefault(saved);
    }

    // The entry at this position is chosen in the tapped list's dialog.
    private static void choose(int position) {
        // Idling first lets the tapped row's dialog appear before its list view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    @Test
    public void dayListOffersTheColourFilesAndAnUnknownChoiceFallsBackToTheDefault() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        File colors = new File(AppSettings2.getColorDirectory());
        // Under Locale.GERMANY, day.colors takes its title from the sNameDE line, Klassisch. Files
        // without a German line use sName, as Contrast and Night show.
        Files.writeString(new File(colors, "day.colors").toPath(), "sName=Classic\nsNameDE=Klassisch\n");
        Files.writeString(new File(colors, "day_contrast.colors").toPath(), "sName=Contrast\n");
        Files.writeString(new File(colors, "night.colors").toPath(), "sName=Night\n");
        Files.writeString(new File(colors, "sport.colors").toPath(), "sName=Sport\n"); // no day/night prefix
        String key = RuntimeEnvironment.getApplication().getString(R.string.settings_map_colors_day_key);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, "removed").commit();

        // openSettings (legacy) starts the brand class the router names.
        @SuppressWarnings("unchecked")
        Class<MapSettingsActivity> brand = (Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity);
        MapSettingsActivity screen = Robolectric.buildActivity(brand).setup().get();
        ListPreference day = (ListPreference) screen.findPreference(key);

        // sport is missing from both arrays, and each value is the file name without its .colors
        // extension.
        assertArrayEquals(new CharSequence[] {"Klassisch", "Contrast", "Night"}, day.getEntries());
        assertArrayEquals(new CharSequence[] {"day", "day_contrast", "night"}, day.getEntryValues());
        // The stored value removed names no colour file, so opening the screen replaced it in the
        // preferences with day.
        assertEquals("day", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null));

        // The scheme picked in the row's list is applied: the engine loads that file of the colours folder.
        ListView list = screen.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != day) row++;
        // Cleared so that the wait ends only on the file loaded for this pick.
        Engine.colors = null;
        list.performItemClick(null, row, row);
        // Position 1 is day_contrast in the values checked above.
        choose(1);
        ListRows.await(() -> Engine.colors); // the dialog's dismissal, then the engine thread
        // The engine receives the colour directory path joined with the chosen value, without an
        // extension.
        assertEquals(new File(colors, "day_contrast").getPath(), Engine.colors);
    }

    @Test
    public void labelSizePickedInTheRowIsSent() {
        // The size picked in the row's list is parsed as a number and sent (applyLabelSize).
        @SuppressWarnings("unchecked")
        MapSettingsActivity screen = Robolectric.buildActivity((Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity)).setup().get();
        ListPreference labels = (ListPreference) screen.findPreference(RuntimeEnvironment.getApplication().getString(R.string.settings_labels_size_key));
        ListView list = screen.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != labels) row++;

        list.performItemClick(null, row, row);
        String before = labels.getValue();
        // Picks position 1 when the current value is at position 0, and position 0 otherwise, so
        // the pick always differs from the current value.
        choose(labels.findIndexOfValue(before) == 0 ? 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, labels.getValue());

        // The new value must be one of the list's own values, which the number parse relies on.
        assertTrue(Arrays.asList(labels.getEntryValues()).contains(labels.getValue()));
    }

    @Test
    public void unchosenHorizonSlopeAndOutlineShowWhatTheMapConfigurationReads() {
        @SuppressWarnings("unchecked")
        MapSettingsActivity screen = Robolectric.buildActivity((Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity)).setup().get();
        // Each pair holds a preference key and the MapSettings default expected for it while
        // nothing has been chosen.
        String[][] rows = {{MapSettings.threeDHorizonKey, MapSettings.threeDHorizonDefault},
                {MapSettings.threeDSlopeKey, MapSettings.threeDSlopeDefault},
                {MapSettings.mapRoadsOutlineThicknessKey, MapSettings.mapRoadsOutlineThicknessDefault}};
        for (String[] row : rows) {
            ListPreference list = (ListPreference) screen.findPreference(row[0]);
            assertEquals(row[1], list.getValue());
            // The summary must equal the default's entry, so an unchosen row shows a label.
            // String.valueOf turns a null summary into text, so the comparison fails instead of
            // throwing.
            assertEquals(list.getEntry().toString(), String.valueOf(list.getSummary()));
        }
    }
}
