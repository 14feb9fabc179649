package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.enginestub.ShadowAmSettings;
import unnamed.ActivityRouter;

/** Sound & voice settings: the sound tab's screen; the speed-delay slider stores the km/h that the sound code sends to the engine; the volume slider sets the voice volume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, SoundSettingsActivityTest.Engine.class})
public class SoundSettingsActivityTest {

    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends ShadowAmSettings {
        static final List<Integer> volumes = new ArrayList<>();

        @Implementation
        protected static void native_soundControlVolume(int volume) {
            volumes.add(volume);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static void choose(SoundSettingsActivity screen, CommonSliderPreference slider, int steps) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == slider) list.performItemClick(null, i, i);
        }
        for (int i = 0; i < steps; i++) slider.plusButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<SoundSettingsActivity> open(boolean voice) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsKeys.Sound.VOICE_ACTIVE, true).putBoolean(SettingsKeys.Sound.VOICE_ENABLED, voice).commit();
        // The bottom bar's sound tab and the sound-off dialog start the brand class the router names.
        return Robolectric.buildActivity((Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity)).setup();
    }

    @Test
    public void speedDelaySliderStoresTheChosenSpeed() {
        SoundSettingsActivity screen = open(true).get();
        CommonSliderPreference slider = (CommonSliderPreference) screen.findPreference(SettingsKeys.Sound.SPEED);
        choose(screen, slider, 30);

        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(screen).getInt(SettingsKeys.Sound.SPEED, -1));
        assertEquals("30 " + screen.getString(R.string.settings_speed_unit), slider.valueText.getText().toString());
    }

    /** Voice guidance off: the fixed voice volume is the level the map configuration reads, sent to the engine on leaving. */
    @Test
    public void volumeSliderSetsTheVoiceVolume() throws InterruptedException {
        ActivityController<SoundSettingsActivity> controller = open(false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.get());
        choose(controller.get(), (CommonSliderPreference) controller.get().findPreference(SettingsValues.SoundSettings.volumeSliderKey), 10); // from 80 %
        controller.pause().stop();
        for (int i = 0; i < 200 && Engine.volumes.isEmpty(); i++) Thread.sleep(10); // the engine call runs on its executor thread

        assertEquals(90, prefs.getInt(SettingsValues.SoundSettings.volumeSliderKey, -1));
        assertEquals(List.of(90), Engine.volumes);
        assertTrue(prefs.getBoolean(SettingsValues.SoundSettings.volumeControlKey, false)); // the on/off switch keeps its Boolean
    }

    /** A slider's cancelled dialog goes back to the value last chosen, not to the one the screen opened with. */
    @Test
    public void aCancelledSliderGoesBackToTheValueLastChosen() {
        SoundSettingsActivity screen = open(false).get();
        CommonSliderPreference slider = (CommonSliderPreference) screen.findPreference(SettingsValues.SoundSettings.volumeSliderKey);
        choose(screen, slider, 10); // from 80 % to 90 %
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == slider) list.performItemClick(null, i, i);
        }
        slider.plusButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(screen, slider, 0); // opened again and confirmed unmoved

        assertEquals("90 %", slider.valueText.getText().toString());
        assertEquals(90, PreferenceManager.getDefaultSharedPreferences(screen).getInt(SettingsValues.SoundSettings.volumeSliderKey, -1));
    }

    /** Before a first choice the max-speed list and the volume slider show the values the map configuration sends. */
    @Test
    public void maxSpeedListAndVolumeSliderShowTheDefaultsTheEngineIsGiven() {
        ListPreference maxSpeed = (ListPreference) open(true).get().findPreference(SettingsValues.SoundSettings.maxSpeedKey);
        CommonSliderPreference volume = (CommonSliderPreference) open(false).get().findPreference(SettingsValues.SoundSettings.volumeSliderKey);

        assertEquals(SettingsValues.SoundSettings.maxSpeedDefault, maxSpeed.getValue());
        assertEquals(SettingsValues.SoundSettings.volumeSliderDefault, volume.value);
        assertEquals(SettingsValues.SoundSettings.volumeSliderDefault + " %", volume.getSummary().toString());
    }

    /** Speed-limit screen: the "exceeded by" row shows its value through the pattern the hub's page labels it with, on opening and after a choice. */
    @Test
    public void exceededByRowShowsItsValueThroughItsPattern() {
        SpeedLimitExceededPreferenceActivity screen = Robolectric.buildActivity(SpeedLimitExceededPreferenceActivity.class).setup().get();
        ListPreference exceededBy = (ListPreference) screen.findPreference(SettingsValues.SoundSettings.speedLimitExceededByKey);
        String pattern = screen.getString(R.string.aam_settings_sound_speed_limit_exceeded_by_pattern_entries);
        assertEquals(String.format(pattern, SettingsValues.SoundSettings.speedLimitExceededByDefault), exceededBy.getSummary().toString());

        exceededBy.setValue("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(pattern, "20"), exceededBy.getSummary().toString());
    }

    /** The bottom bar's map tab: the sound tab's screen comes back with the map screen's name, and opens it by that name. */
    @Test
    @SuppressWarnings("unchecked")
    public void theBottomBarsMapTabOpensTheMapSettings() {
        SoundSettingsActivity screen = open(true).get();
        ListView list = screen.getListView();
        BottomBarPreference bar = (BottomBarPreference) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        bar.mapButton.performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity((Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity), again).setup();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ResolveInfo target = screen.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(target);
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity).getName(), target.activityInfo.name);
    }

    // Taps the check box row until it is checked.
    private static void check(SoundSettingsActivity screen, String key) {
        CheckBoxPreference row = (CheckBoxPreference) screen.findPreference(key);
        for (int tries = 0; tries < 2 && !row.isChecked(); tries++) {
            ListView list = screen.getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean flag(MapConfiguration configuration, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = MapConfiguration.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(configuration);
    }

    /** Volume control and volume by speed, turned on here, are on in the configuration the engine is given (and the hub's volume row reads). */
    @Test
    @SuppressWarnings("unchecked")
    public void volumeControlSwitchesReachTheEngineConfiguration() throws ReflectiveOperationException {
        SoundSettingsActivity screen = Robolectric.buildActivity((Class<SoundSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity)).setup().get();
        check(screen, SettingsKeys.Sound.VOICE_ACTIVE);
        check(screen, SettingsKeys.Sound.VOICE_ENABLED);

        MapConfiguration configuration = new MapConfigurationBuilder().buildMapConfiguration();
        assertTrue(flag(configuration, "soundControl"));
        assertTrue(flag(configuration, "soundControlWithSpeed"));
    }
}
