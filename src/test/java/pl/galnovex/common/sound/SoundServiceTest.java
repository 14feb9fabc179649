package pl.galnovex.common.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.BaseEntry;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.ItemGroup;
import unnamed.NamedItem2;
import unnamed.SoundReaderSettings;
import unnamed.AppSettings2;
import unnamed.PreferenceStore2;

/** Voice guidance: the sound service, started with the app's services, takes the voice of the phone's language (Polish: Marzena). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SoundServiceTest {

    private final Locale saved = Locale.getDefault();

    @Before
    public void startServices() {
        Locale.setDefault(Locale.GERMANY);
        AppBase.getAppBase().startServices();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static SoundService start() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!SoundService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return Robolectric.buildService(SoundService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void takesTheVoiceOfThePhoneLanguageAndStaysRunning() throws Exception {
        File voices = new File(AppSettings2.getVoiceDirectory());
        File german = new File(voices, "Zofia_de.voice");
        for (String name : new String[] {"John_en.voice", "Zofia_de.voice", "Jan_pl.voice"}) {
            assertTrue(new File(voices, name).createNewFile());
        }

        SoundService service = start();

        assertEquals(german.getAbsolutePath(), PreferenceStore2.getPreferences().getString(SettingsValues.SoundSettings.soundLector, null));
        assertEquals(german.getAbsolutePath(), PreferenceStore2.getPreferences().getString(SettingsKeys.Lector.LAST_LECTOR_PATH, null));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void onAPolishPhoneTheDefaultLectorIsTaken() throws Exception {
        Locale.setDefault(new Locale("pl", "PL"));
        File voices = new File(AppSettings2.getVoiceDirectory());
        for (String name : new String[] {"Ewa_pl.voice", "Marzena_pl.voice"}) {
            assertTrue(new File(voices, name).createNewFile());
        }
        start();
        assertEquals(new File(voices, "Marzena_pl.voice").getAbsolutePath(),
                PreferenceStore2.getPreferences().getString(SettingsValues.SoundSettings.soundLector, null));
    }

    @Test
    public void withoutAnyVoiceTheServiceStopsItself() {
        for (File f : new File(AppSettings2.getVoiceDirectory()).listFiles()) {
            f.delete();
        }
        SoundService service = start();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aVoiceChosenInTheSettingsIsTakenByTheRunningService() throws Exception {
        Locale.setDefault(new Locale("pl", "PL"));
        File voices = new File(AppSettings2.getVoiceDirectory());
        File ewa = new File(voices, "Ewa_pl.voice");
        ewa.createNewFile();
        new File(voices, "Marzena_pl.voice").createNewFile();
        start();
        // As the sound settings' voice list saves a choice.
        SoundReaderSettings settings = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).soundReaderSettings();
        settings.loadVoices();
        for (NamedItem2 group : settings.getItems()) {
            for (NamedItem2 voice : ((ItemGroup) group).getItems()) {
                if (ewa.getAbsolutePath().equals(((BaseEntry) voice).getValue())) {
                    settings.applyVoice(voice);
                }
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ewa.getAbsolutePath(), AppBase.getCurrentArchivePath());
    }
}
