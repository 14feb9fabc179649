package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.SettingsKeys;
import unnamed.ActivityRouter;

/** Sound & voice settings: the sound tab's screen; the speed-delay slider stores the km/h that the sound code sends to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SoundSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void speedDelaySliderStoresTheChosenSpeed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean(SettingsKeys.Sound.VOICE_ACTIVE, true).putBoolean(SettingsKeys.Sound.VOICE_ENABLED, true).commit();
        // The bottom bar's sound tab and the sound-off dialog start the brand class the router names.
        @SuppressWarnings("unchecked")
        Class<SoundSettingsActivity> brand = (Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity);
        SoundSettingsActivity screen = Robolectric.buildActivity(brand).setup().get();
        CommonSliderPreference slider = (CommonSliderPreference) screen.findPreference(SettingsKeys.Sound.SPEED);

        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == slider) list.performItemClick(null, i, i);
        }
        for (int i = 0; i < 30; i++) slider.plusButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30, prefs.getInt(SettingsKeys.Sound.SPEED, -1));
        assertEquals("30 " + screen.getString(R.string.settings_speed_unit), slider.valueText.getText().toString());
    }
}
