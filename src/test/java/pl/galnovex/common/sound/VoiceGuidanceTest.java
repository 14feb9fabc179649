/*
 * Robolectric tests of the voice archive service and what speaks through it. The start helper
 * loads the map, marks the app in the foreground, starts the services through the splash screen
 * controller and waits for the bound ArchiveReaderService. Tests place empty or named voice files
 * in the app's voice directory, set the default locale and check which archive becomes current and
 * is stored as the lector. Each test begins with a German locale and all sub-services stopped;
 * afterwards the services are stopped and the locale restored.
 */
package pl.galnovex.common.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.location.services.GpsMoveTask;
import pl.galnovex.common.map.navigation.model.RouteEvents;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.ui.LoadedMapActivityTest;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.AppSettings2;
import unnamed.ArchiveReaderService;
import unnamed.AudioClip;
import unnamed.BaseEntry;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.ItemGroup;
import unnamed.NamedItem2;
import unnamed.PreferenceStore2;
import unnamed.RawResourceCache;
import unnamed.SoundReaderSettings;

/**
 * Voice guidance: the voice archive sub-service, started with the app's services as the splash starts them, takes the
 * voice of the phone's language (Polish: Marzena), is what the drive's location service speaks through (its GpsMoveTask
 * speaks the manoeuvres), and takes a voice chosen in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class VoiceGuidanceTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    /**
     * Captured when the test instance is made, before germanPhone changes it, so stopServices can
     * put it back.
     */
    private final Locale saved = Locale.getDefault();
    /**
     * Tests create voice files here, with names ending in a language suffix such as _de or _pl
     * that the tests pair with the default locale.
     */
    private final File voices = new File(AppSettings2.getVoiceDirectory());

    @Before
    public void germanPhone() {
        // German unless a test sets Polish, so a test without its own locale expects the _de
        // voice.
        Locale.setDefault(Locale.GERMANY);
        ApplicationServiceManager.INSTANCE.stopAllSubServices(); // Robolectric keeps the manager's statics between tests
    }

    @After
    public void stopServices() {
        // Stops the services and drains the main looper so unbinding has finished before the next
        // test; the locale is restored last.
        AppBase.stopAllServices();
        shadowOf(Looper.getMainLooper()).idle();
        Locale.setDefault(saved);
    }

    /** The running voice archive once the splash has started the app's services, or null. */
    private static ArchiveReaderService start() {
        LoadedMapActivityTest.loadChosenMap();
        AppBase.getAppBase().onAppIsInForeground(); // the splash is on screen
        ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).splashScreenControllerProvider.get().startServices();
        shadowOf(Looper.getMainLooper()).idle();
        ArchiveReaderService[] running = new ArchiveReaderService[1];
        // A one-element array lets the lambda store the service; if no service is bound once the
        // looper is drained, the slot stays null and null is returned.
        ArchiveReaderService.runWhenBound(service -> running[0] = service);
        shadowOf(Looper.getMainLooper()).idle();
        return running[0];
    }

    @Test
    public void theDriveSpeaksThroughTheVoiceOfThePhoneLanguage() throws Exception {
        // Of the three voices only Zofia_de matches the German locale.
        File german = new File(voices, "Zofia_de.voice");
        for (String name : new String[] {"John_en.voice", "Zofia_de.voice", "Jan_pl.voice"}) {
            assertTrue(new File(voices, name).createNewFile());
        }
        ArchiveReaderService voice = start();

        // As AppBase starts it.
        NmeaLocationService drive = Robolectric.buildService(NmeaLocationService.class,
                new Intent(RuntimeEnvironment.getApplication(), NmeaLocationService.class)).create().get();
        // Drains the main looper so the new location service has picked up the running voice
        // service before its waypoint field is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(drive.waypoint);
        assertSame(voice, drive.waypoint);
        // The German file is both the current archive and the saved soundLector preference.
        assertEquals(german.getAbsolutePath(), AppBase.getCurrentArchivePath());
        assertEquals(german.getAbsolutePath(), PreferenceStore2.getPreferences().getString(SettingsValues.SoundSettings.soundLector, null));
    }

    @Test
    public void onAPolishPhoneTheDefaultLectorIsTaken() throws Exception {
        Locale.setDefault(new Locale("pl", "PL"));
        // Without a "voice.name" entry a voice is shown under its file name, the speaker in brackets.
        for (String name : new String[] {"Polski (Ewa)_pl.voice", "Polski (Marzena)_pl.voice"}) {
            assertTrue(new File(voices, name).createNewFile());
        }
        start();
        // Marzena's file is stored even though Ewa's name sorts first.
        assertEquals(new File(voices, "Polski (Marzena)_pl.voice").getAbsolutePath(),
                PreferenceStore2.getPreferences().getString(SettingsValues.SoundSettings.soundLector, null));
    }

    /** Test-local engine: each voice archive holds a "voice.name" entry (here the whole file, at offset 0). */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class NamedVoices extends ShadowAutomapa {
        @Implementation
        protected static ArchivedFileInfo native_getArchivedFileInfo(String archive, String entry) throws ReflectiveOperationException {
            // Any other entry is reported missing, so only the voice name is looked up in the
            // archive.
            if (!"voice.name".equals(entry)) {
                return null;
            }
            ArchivedFileInfo info = new ArchivedFileInfo();
            // fileLength is written by reflection after setAccessible. It is set to the whole
            // file's size, so the entry spans the file from offset 0 and reads back as its
            // name=... text.
            java.lang.reflect.Field length = ArchivedFileInfo.class.getDeclaredField("fileLength");
            length.setAccessible(true);
            length.setLong(info, new File(archive).length());
            return info;
        }
    }

    @Test
    @Config(shadows = NamedVoices.class)
    public void onAPolishPhoneTheLectorTheArchiveNamesIsTaken() throws Exception {
        Locale.setDefault(new Locale("pl", "PL"));
        File marzena = new File(voices, "Marzena_pl.voice");
        // These file names carry no speaker in brackets; the bracketed names come from each file's
        // content, so Marzena is taken by the name the archive holds.
        java.nio.file.Files.write(new File(voices, "Ewa_pl.voice").toPath(), "name=Polski (Ewa)".getBytes());
        java.nio.file.Files.write(marzena.toPath(), "name=Polski (Marzena)".getBytes());
        assertNotNull(start());
        assertEquals(marzena.getAbsolutePath(), AppBase.getCurrentArchivePath());
    }

    @Test
    public void withoutAnyVoiceTheServiceStopsItself() {
        for (File f : voices.listFiles()) {
            f.delete();
        }
        // With the directory emptied, no service is bound and start returns null.
        assertNull(start());
    }

    @Test
    public void aVoiceChosenInTheSettingsIsTaken() throws Exception {
        // Start takes a Polish voice on its own; choose then switches to Ewa's file.
        File ewa = twoPolishVoices();
        start();
        choose(ewa);
        assertEquals(ewa.getAbsolutePath(), AppBase.getCurrentArchivePath());
    }

    @Test
    public void aVoiceStoppedWithTheAppServicesHearsNoLaterVoiceChoice() throws Exception {
        File ewa = twoPolishVoices();
        // The instance bound by the first start, kept after its services are stopped.
        ArchiveReaderService stopped = start();
        // As the services restarter does when the location permission is granted.
        AppBase.stopAllServices();
        shadowOf(Looper.getMainLooper()).idle();
        start();
        choose(ewa);
        // The choice reaches only the new instance; the stopped one's archive field stays null.
        assertNull(stopped.archive);
    }

    @Test
    public void aManoeuvreIsSpokenAtTheVolumeTheEngineGivesForTheSpeed() throws Exception {
        twoPolishVoices();
        ArchiveReaderService voice = start();
        NavigationInfo info = new NavigationInfo(); // filled as the engine fills it
        // The route events, all false, and the four phrases go by reflection into the fields the
        // engine fills; the speed is 90 in units.
        engineSets(info, "routeEvents", new RouteEvents(false, false, false, false, false, false));
        engineSets(info, "phrasesToSay", new String[] {"za", "100", "metrow", "w lewo"});
        info.getMetrics().setSpeedInUnits(90);
        // prepareMove does nothing and no next task is made, so onEnd only speaks the phrases
        // through the voice service.
        GpsMoveTask step = new GpsMoveTask(null, voice, 0) {
            @Override public void prepareMove() { }
            @Override public GpsMoveTask createNextTask() { return null; }
        };
        engineSets(step, "navigationInfo", info);
        step.onEnd();
        assertEquals(90, voice.mapIndex); // the speed the engine's getVolumeLevel is asked for
    }

    private static void engineSets(Object target, String field, Object value) throws Exception {
        // getDeclaredField sees only the class it is called on. Any GpsMoveTask, including the
        // anonymous subclass here, is therefore looked up on GpsMoveTask, where the field is
        // declared; other targets use their own class.
        java.lang.reflect.Field f = (target instanceof GpsMoveTask ? GpsMoveTask.class : target.getClass()).getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** As the sound settings' voice list saves a choice. */
    private static void choose(File voiceFile) {
        SoundReaderSettings settings = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).soundReaderSettings();
        // Loads the voice list, then walks each group's voices and applies the one whose value
        // equals the file's absolute path; with no match nothing is applied. Every top-level item
        // is cast to ItemGroup.
        settings.loadVoices();
        for (NamedItem2 group : settings.getItems()) {
            for (NamedItem2 voice : ((ItemGroup) group).getItems()) {
                if (voiceFile.getAbsolutePath().equals(((BaseEntry) voice).getValue())) {
                    settings.applyVoice(voice);
                }
            }
        }
        // Drains the main looper so work posted by applyVoice has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Polish device with two Polish voices installed; returns the first. */
    private File twoPolishVoices() throws java.io.IOException {
        Locale.setDefault(new Locale("pl", "PL"));
        File ewa = new File(voices, "Ewa_pl.voice");
        // Empty files, so each voice is known by its file name; the result of createNewFile is not
        // checked.
        ewa.createNewFile();
        new File(voices, "Marzena_pl.voice").createNewFile();
        return ewa;
    }

    @Test
    public void aBuiltInSoundIsReadAsAWave() throws Exception {
        // As AudioStreamPlayer.prepareSources loads a built-in sound ("ding") that the voice archive lacks.
        AudioClip ding = RawResourceCache.getInstance().loadResource(pl.galnovex.automapa.R.raw.ding);
        // The ding clip reads as 8000 Hz with 1200 data entries.
        assertEquals(8000, ding.getSampleRate());
        assertEquals(1200, ding.getData().length);
    }
}
