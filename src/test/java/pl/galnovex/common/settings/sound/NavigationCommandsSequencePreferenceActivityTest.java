/*
 * A Robolectric test that reaches the command-order screen the same way a user does and checks
 * that a speed chosen there reaches the engine. The Engine shadow replaces the engine's static
 * native setter and records each km/h value it receives. The test opens the sound screen, clicks
 * its command-sequence row and builds the next screen from the Intent that click started. It then
 * checks a default, picks entry 2 in a list dialog and waits until the recorded values include 90.
 */
package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.ActivityRouter;

/** Command order (from the sound screen): a command's time starts at its default; a list's choice reaches the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, NavigationCommandsSequencePreferenceActivityTest.Engine.class})
public class NavigationCommandsSequencePreferenceActivityTest {

    // Shadows the engine settings class by name and records the calls that matter to this test.
    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends MapConfigurationCounter {
        /**
         * A CopyOnWriteArrayList because the engine thread writes while the test thread reads.
         */
        static final java.util.List<Integer> firstOnlyAbove = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_minSpeedForFirstManeuverMessage(int kilometersPerHour) {
            // Every call is appended, so earlier values stay in the list.
            firstOnlyAbove.add(kilometersPerHour);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    // Clicks each adapter position whose item is this row object by identity; a missing row clicks
    // nothing.
    private static void click(PreferenceActivity screen, Object row) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }
    }

    /** A command's time starts at its default; the speed chosen in the "first command only above" list's dialog is the speed the engine gets. */
    @Test
    @SuppressWarnings("unchecked")
    public void firstCommandSpeedChosenReachesTheEngine() throws InterruptedException {
        // The class is taken from ActivityRouter so the same class the app routes to is built.
        SoundSettingsActivity sound = Robolectric.buildActivity((Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity)).setup().get();
        click(sound, sound.findPreference(sound.getString(R.string.settings_sound_navigation_commands_sequence_key)));
        // The started Intent is reused so the screen opens with whatever the row's intent carries.
        PreferenceActivity screen = Robolectric.buildActivity(NavigationCommandsSequencePreferenceActivity.class, shadowOf(sound).getNextStartedActivity()).setup().get();

        ListPreference first = (ListPreference) screen.findPreference(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey);
        // Before any choice, the list holds its declared default.
        assertEquals(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreDefault, first.getValue());
        ListPreference above = (ListPreference) screen.findPreference(SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey);
        click(screen, above);
        // Runs the click's queued work so the list dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(2), 2, 2); // "90"
        // The lambda returns null until 90 has been recorded, and true after that.
        ListRows.await(() -> Engine.firstOnlyAbove.contains(90) ? true : null); // the dialog's dismissal, then the engine thread

        assertEquals("90", above.getValue());
        // Checks the last recorded value, so a different later call fails the test even if 90 came
        // first.
        assertEquals(Integer.valueOf(90), Engine.firstOnlyAbove.get(Engine.firstOnlyAbove.size() - 1));
    }
}
