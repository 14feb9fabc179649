package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.ActivityRouter;

/** Command order (from the sound screen): a command's time starts at its default; a time picked sends the engine the configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapConfigurationCounter.class})
public class NavigationCommandsSequencePreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static void click(PreferenceActivity screen, Object row) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstCommandTimeStartsFromItsDefault() throws InterruptedException {
        SoundSettingsActivity sound = Robolectric.buildActivity((Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity)).setup().get();
        click(sound, sound.findPreference(sound.getString(R.string.settings_sound_navigation_commands_sequence_key)));
        PreferenceActivity screen = Robolectric.buildActivity(NavigationCommandsSequencePreferenceActivity.class, shadowOf(sound).getNextStartedActivity()).setup().get();

        ListPreference first = (ListPreference) screen.findPreference(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey);
        assertEquals(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreDefault, first.getValue());
        MapConfigurationCounter.configurations = 0;
        click(screen, first);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(first.findIndexOfValue(first.getValue()) == 0 ? 1 : 0);
        for (int i = 0; i < 200 && MapConfigurationCounter.configurations == 0; i++) Thread.sleep(10); // engine thread

        assertEquals(1, MapConfigurationCounter.configurations);
    }
}
