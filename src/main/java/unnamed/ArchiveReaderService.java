/*
 * Plays spoken voice-prompt phrases from a voice archive file, running as an Android service. The
 * archive path comes from preferences, either a manually chosen file taken as saved or a saved
 * value that is checked, with a fallback that picks a file from a LanguageRegistry and saves it.
 * loadArchive opens the archive as a SessionListener player, and the AtomicReference of immutable
 * LoadState values keeps two callers from loading at once. sendPhrases passes each request through
 * a series of gates, then queues a PhraseSpeakTask on a single-thread executor. onCreate loads the
 * archive, onStartCommand registers three sound broadcast receivers, and onDestroy releases all of
 * them; whenReady binds to the service briefly to run one action.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.service.BaseService;
import pl.galnovex.common.service.SubServiceConnection;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.sound.SoundChangeLocaleBroadcastReceiver;
import pl.galnovex.common.sound.SoundOptionChangeBroadcastReceiver;
import pl.galnovex.common.sound.SoundSettingsChangeBroadcastReceiver;

public class ArchiveReaderService extends BaseService<ArchiveReaderService> implements Runnable2, BooleanChangeListener, Disposable {

    public static final String logTag = LogUtils2.tagFor(ArchiveReaderService.class);

    /**
     * Player for the loaded archive; null means no voice is available, and speaking, muting and
     * setSpeaking then return early.
     */
    public SessionListener archive;

    /**
     * Replaced with compareAndSet in loadArchive, so of two callers that read the same idle state
     * only one starts a load; reset to (false, false) whenever the archive is dropped.
     */
    public final AtomicReference<LoadState> loadState;

    public SharedPreferences preferences;

    public SoundSettingsChangeBroadcastReceiver settingsReceiver;

    public SoundOptionChangeBroadcastReceiver optionSoundReceiver;

    public SoundChangeLocaleBroadcastReceiver localeReceiver;

    /**
     * Index used in sendPhrases to look up the volume level; set by setMapIndex or
     * speakWithMapIndex and kept for later calls.
     */
    public int mapIndex;

    /**
     * Single thread, so queued phrase tasks play one after another in submission order; created in
     * onCreate after the archive load and null before that.
     */
    public ExecutorService executor;

    /**
     * Time of the last send with more than one phrase; each PhraseSpeakTask receives the value as
     * it was before its own send.
     */
    public long lastRouteTime;

    /**
     * Built lazily by ensureArchiveFinder and then reused.
     */
    public LanguageRegistry archiveFinder;

    /**
     * While true, sendPhrases drops every request.
     */
    public boolean suspended;

    public ArchiveReaderService() {
        this.lastRouteTime = 0L;
        this.suspended = false;
        // Starts neither loading nor loaded, so the first loadArchive passes its guard.
        this.loadState = new AtomicReference<>(new LoadState(false, false));
    }

    // Falls back from the best match to English, Polish and finally the current voice file.
    public static VoiceFile findArchive(LanguageRegistry voiceFileRepository) {
        // The current voice file is considered only when the repository is non-empty and the file
        // has a non-empty display name; getDefaultArchivePath turns a null result into the
        // sentinel path.
        VoiceFile readerFile = voiceFileRepository.findBestMatch();

        if (readerFile != null) {
            return readerFile;
        } else {
            readerFile = voiceFileRepository.findByLanguageCode(Language.ENGLISH.getLocaleIsoCode());
            if (readerFile != null) {
                return readerFile;
            } else {
                readerFile = voiceFileRepository.findByLanguageCode(Language.POLISH.getLocaleIsoCode());
                if (readerFile != null) {
                    return readerFile;
                } else if (!voiceFileRepository.isEmpty()) {
                    readerFile = voiceFileRepository.findCurrent();
                    if (readerFile != null && !TextUtils.isEmpty(readerFile.getDisplayName())) {
                        return readerFile;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Routes the bind through LibCore.runOnMain, so callers on any thread can use it; the action
     * runs later in the connection callback.
     */
    public static void whenReady(Consumer<ArchiveReaderService> action) {
        LibCore.runOnMain(() -> runWhenBound(action));
    }

    /**
     * Opens a new connection on every call, and the action runs once for that connection.
     */
    public static void runWhenBound(Consumer<ArchiveReaderService> action) {
        SubServiceConnection<ArchiveReaderService> binder = new SubServiceConnection<ArchiveReaderService>(LibCore.getAppContext(), ArchiveReaderService.class) {
            @Override
            public void onServiceConnected(ArchiveReaderService service) {
                action.accept(service);
                // Closing is posted rather than done inline, so it runs after the action and this
                // callback return. Each call connects for exactly one use.
                LibCore.postMain(this::close);
            }
        };
        binder.open();
    }

    /**
     * force is true, so this plays even when the navigation state is DISABLED; the other gates in
     * sendPhrases still apply.
     */
    public void announceGpsFix() {
        String[] phrases = new String[] { "GPSFix" };
        sendPhrases(phrases, true);
    }

    /**
     * With the manual flag set, the saved preference is used as is; otherwise resolveArchivePath
     * may clear a stale value. Either way, the path is returned only if it is an existing regular
     * file. Example: manual flag on and the saved file deleted, so this falls to
     * getDefaultArchivePath, which may save a new choice or return the sentinel.
     */
    public final String getArchivePath() {
        String archivePath;
        if (preferences.getBoolean("amManualChangeOfLector", false)) {
            archivePath = preferences.getString(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
        } else {
            archivePath = this.resolveArchivePath();
        }

        if (!ObjectUtil.areEqual(archivePath, "<file_not_set_in_preferences>")) {
            File readerFile = new File(archivePath);
            if (readerFile.exists() && readerFile.isFile()) {
                return archivePath;
            }
        }

        return getDefaultArchivePath();
    }

    /**
     * Forced like announceGpsFix, so it ignores the navigation state.
     */
    public void requestDynks() {
        String[] phrases = new String[] { "dynks01" };
        sendPhrases(phrases, true);
    }

    /**
     * Blocks speech only when the car app service is available but not active and the native route
     * is calculated, being calculated or calculable; in every other case it returns false.
     */
    public final boolean isRouteBusy() {
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (bridge.isServiceAvailable() && !bridge.isCarAppActive()) {
            return AmRoute.isRouteCalculated() || AmRoute.isRouteCalculateInProgress() || AmRoute.isRouteCalculatePossible();
        }
        return false;
    }

    /**
     * Needs the navigation state to be exactly ENABLED, which is stricter than isGpsEnabled, plus
     * the welcome preference; preferences is null until onCreate sets it, so nothing plays before
     * then.
     */
    public void announceWelcome() {
        if (this.isGpsAlwaysOn() && preferences != null) {
            if (preferences.getBoolean(SettingsValues.SoundSettings.activeCommandWelcomeKey, SettingsValues.SoundSettings.activeCommandWelcomeDefault)) {
                String[] phrases = new String[]{"witam"};
                this.speakPhrases(phrases);
            }
        }
    }

    public final void setMapIndex(int mapIndex) {
        this.mapIndex = mapIndex;
    }

    public void speakPhrases(String[] phrases) {
        sendPhrases(phrases, false);
    }

    /**
     * Any state other than DISABLED counts as enabled.
     */
    public final boolean isGpsEnabled() {
        return AppBase.getAppComponent().getNavigationSettings().getNavigationState() != MessagesState.DISABLED;
    }

    public final boolean isArchiveMissing() {
        return archive == null;
    }

    /**
     * Fixed four-phrase sequence that run() plays after reloading; since it has more than one
     * phrase, it also updates lastRouteTime.
     */
    public void announceDistanceLeft() {
        String[] phrases = new String[] {"za", "100", "metrow", "w lewo"};
        this.speakPhrases(phrases);
    }

    /**
     * Proceeds only from the idle state. If the native library is not usable yet, it marks the
     * state as loading and schedules resetLoadState for when the library loads. On success the
     * state becomes loaded even when the path is the sentinel and no player was made; on an
     * exception it goes back to idle and the exception is rethrown.
     */
    public final void loadArchive() {
        LoadState state = loadState.get();

        if (!state.loaded && !state.loading) {
            if (!GpsStateAwareApplication.isNativeLibUsable()) {
                if (loadState.compareAndSet(state, new LoadState(true, false))) {
                    GpsStateAwareApplication.executeAfterNativeLibIsLoaded(() -> resetLoadState());
                }
                return;
            }
            if (loadState.compareAndSet(state, new LoadState(true, false))) try {
                // Posts the archive's locale event before the player is created; both this call
                // and the next one resolve the path and may write preferences.
                this.loadArchiveFile();
                String archivePath = getArchivePath();
                if (archivePath == null)
                    return;
                if (!"<file_not_set_in_preferences>".equals(archivePath)) {

                    // The old player is closed before the new one is assigned, so no more than one
                    // is open at a time.
                    SessionListener oldArchive = archive;
                    if (oldArchive != null) {
                        oldArchive.close();
                    }
                    SessionListener newArchive = AudioStreamPlayer.PlayerFactory.create(archivePath, getApplicationContext());
                    archive = newArchive;
                    AppBase.setCurrentArchivePath(archivePath);

                }
                loadState.set(new LoadState(false, true));
            } catch (Exception e) {
                loadState.set(new LoadState(false, false));
                throw e;
            }
        }
    }

    /**
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    public final void registerOptionReceiver() {
        optionSoundReceiver = new SoundOptionChangeBroadcastReceiver(this);
        ReceiverRegistrar.register(this, this.optionSoundReceiver, this.optionSoundReceiver.createIntentFilter());
    }

    /**
     * Drops the current player, returns the state to idle, then loads again from the current
     * preferences. If close throws, the reset is skipped, and loadArchive then sees the old loaded
     * state and does nothing.
     */
    @Override
    public void dispose() {
        try {
            this.archive.close();
            archive = null;
            loadState.set(new LoadState(false, false));
        } catch (Exception e) {
        }

        try {
            this.loadArchive();
        } catch (Exception e) {
        }
    }

    public void setSpeaking(boolean isActive) {
        if (this.isArchiveMissing()) {
            return;
        }
        this.archive.setActive(isActive);
    }

    public void speakWithMapIndex(String[] phrases, int mapIndex) {
        this.setMapIndex(mapIndex);
        this.speakPhrases(phrases);
    }

    public final void registerLocaleReceiver() {
        localeReceiver = new SoundChangeLocaleBroadcastReceiver(this);
        ReceiverRegistrar.register(this, this.localeReceiver, this.localeReceiver.createIntentFilter());
    }

    /**
     * Like dispose, but it sets the manual-choice flag first, so getArchivePath takes the saved
     * lector path as is and skips the locale check, then plays the sample phrases.
     */
    @Override
    public void run() {
        try {
            this.archive.close();
            archive = null;
            loadState.set(new LoadState(false, false));
        } catch (Exception e) {
        }

        try {
            PreferenceStore2.putValue("amManualChangeOfLector", Boolean.TRUE);
            this.loadArchive();
            this.announceDistanceLeft();
        } catch (Exception e) {
        }
    }

    @Override
    public void onChanged(boolean oldValue, boolean newValue) {
        if (this.isGpsEnabled() && newValue) {
            this.announceWelcome();
        }
    }

    /**
     * Passes the flag to the archive's setVisible; does nothing without an archive.
     */
    public void setArchiveMuted(boolean isMuted) {
        if (this.isArchiveMissing()) {
            return;
        }
        this.archive.setVisible(isMuted);
    }

    @Override
    public int onStartCommand(Intent startIntent, int startId) {
        if (isStarted()) {
            return Service.START_STICKY;
        }

        super.onStartCommand(startIntent, startId);
        if (!AppBase.isServicesWereStarted()) {
            this.unregisterService();
            return Service.START_NOT_STICKY;
        }

        if (this.isArchiveMissing()) {
            this.unregisterService();
            return Service.START_NOT_STICKY;
        }

        this.registerSettingsReceiver();
        this.registerOptionReceiver();
        this.registerLocaleReceiver();
        return Service.START_STICKY;
    }

    /**
     * When the native library is unusable, an empty registry is cached as well, so this instance
     * never rescans and getDefaultArchivePath keeps returning the sentinel.
     */
    public final void ensureArchiveFinder() {
        if (archiveFinder == null) {
            if (GpsStateAwareApplication.isNativeLibUsable()) {
                archiveFinder = VoiceFileRepository.listVoiceFiles();
            } else {
                archiveFinder = new LanguageRegistry(new ArrayList<>());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When this returns early, preferences, archive and executor stay null, and sendPhrases
        // returns at the missing-archive check.
        if (!AppBase.isServicesWereStarted() && (!AppBase.isOnlineVersion() || !NmeaLocationService.isRunning())) {
            return;
        }

        try {
            // Must come before loadArchive, because getArchivePath reads preferences.
            preferences = PreferenceStore2.getDefaultPrefs();

            this.loadArchive();

            // Tells the car session that voice is available only when an archive loaded and the
            // car app is active.
            if (this.archive != null) {
                AndroidAutoService serviceReference = AppBase.getAppComponent().getServiceReference();
                if (serviceReference.isCarAppActive()) {
                    serviceReference.getSession().setVoiceAvailable(true);
                }
            }

            // Created last, so if loading throws, the executor stays null; the exception is
            // swallowed.
            this.executor = Executors.newSingleThreadExecutor();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        if (!AppBase.isServicesWereStarted()) {
            return;
        }

        // Each resource is released in its own try, so one failure does not stop the rest, and
        // finally nulls the field either way.
        try {
            if (settingsReceiver != null) {
                unregisterReceiver(settingsReceiver);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            settingsReceiver = null;
        }

        try {
            if (optionSoundReceiver != null) {
                unregisterReceiver(optionSoundReceiver);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            optionSoundReceiver = null;
        }

        try {
            if (localeReceiver != null) {
                unregisterReceiver(localeReceiver);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            localeReceiver = null;
        }

        try {
            if (executor != null) {
                // shutdown lets queued phrase tasks finish but accepts no new ones.
                executor.shutdown();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            executor = null;
        }

        try {
            SessionListener oldArchive = this.archive;
            if (oldArchive != null) {
                oldArchive.close();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            this.archive = null;
            this.loadState.set(new LoadState(false, false));
        }

        super.onDestroy();
    }

    /**
     * Clears the saved preference and returns the sentinel when the file is gone, or when the
     * registry maps it to a language whose country file name differs from the system locale's. A
     * path the registry does not know is kept. Example: the saved file is for one language and the
     * device locale is another, so the value is cleared and getArchivePath falls back to the
     * default.
     */
    public final String resolveArchivePath() {
        String archivePath = preferences.getString(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");

        if (!"<file_not_set_in_preferences>".equals(archivePath)) {

            if (!(new File(archivePath)).exists()) {
                PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
                return "<file_not_set_in_preferences>";
            }

            this.ensureArchiveFinder();
            Language language = archiveFinder.findByFilePath(archivePath);
            if (language != null) {
                Language languageForLocale = Language.fromSystemLocale();
                if (!language.getCountryFileName().equals(languageForLocale.getCountryFileName())) {
                    PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
                    return "<file_not_set_in_preferences>";
                }
            }
        }

        return archivePath;
    }

    public final boolean isGpsAlwaysOn() {
        return AppBase.getAppComponent().getNavigationSettings().getNavigationState() == MessagesState.ENABLED;
    }

    public final boolean isEmptyPhraseList(String[] phrases) {
        return phrases == null || phrases.length == 0;
    }

    /**
     * Blocked only when ListenableState is supported and the option is false, which is its
     * default; with the option true, sounds are allowed during calls.
     */
    public final boolean isCallSoundsBlocked() {
        boolean soundsWhileCallingBlocking = false;
        if (preferences != null) {
            soundsWhileCallingBlocking = preferences.getBoolean("amOptionSoundsWhileCalling", false);
        }
        return ListenableState.getInstance().isSupported() && !soundsWhileCallingBlocking;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public final void registerSettingsReceiver() {
        settingsReceiver = new SoundSettingsChangeBroadcastReceiver(this);
        ReceiverRegistrar.register(this, this.settingsReceiver, this.settingsReceiver.createIntentFilter());
    }

    /**
     * Parses the locale from the archive file and posts it on the event bus as a
     * NativeMapCommandTask; this happens only for an existing file.
     */
    public final void loadArchiveFile() {
        String lectorPath = getArchivePath();
        if (!"<file_not_set_in_preferences>".equals(lectorPath) && lectorPath != null) {
            File fFile = new File(lectorPath);
            LogUtils2.logDebugMessage(logTag, "36453: lectorPath: " + lectorPath + ", readerFile exists: " + fFile.exists());

            if (fFile.exists()) {
                String localeCode = VoiceFile.parseLocale(fFile);
                NativeMapCommandTask localeEvent = new NativeMapCommandTask(localeCode);
                EventBus2.getDefault().post(localeEvent);
            }

        }
    }

    /**
     * Runs once the native library has loaded: it clears the loading marker set by loadArchive so
     * that the retry passes the guard.
     */
    public final void resetLoadState() {
        this.loadState.set(new LoadState(false, false));
        loadArchive();
    }

    /**
     * Requests are dropped silently by the first gate that fails: empty list, call sounds blocked,
     * no archive, suspended, route busy, then navigation disabled unless forced. The volume for
     * mapIndex is set before the task is queued. Any exception is swallowed, so callers get no
     * signal.
     */
    public void sendPhrases(String[] phrases, boolean force) {
        try {
            if (this.isEmptyPhraseList(phrases)) {
                return;
            }
            if (this.isCallSoundsBlocked()) {
                return;
            }

            if (this.isArchiveMissing()) {
                return;
            }

            if (this.suspended) {
                return;
            }

            if (this.isRouteBusy()) {
                return;
            }

            if (!force && !this.isGpsEnabled()) {
                return;
            }

            archive.setMode(GpsStateAwareApplication.getAutoMapa().getVolumeLevel(mapIndex));

            PhraseSpeakTask task = new PhraseSpeakTask(archive, phrases, lastRouteTime);
            executor.execute(task);

            CarAppServiceAccessKt.withService((service) -> {
                // The status-bar alert is marked only when the car app is not active.
                if (!AutoMapaCarAppService.Companion.isCarAppActive()) {
                    StatusBarNotificationUtil.markAlertShown();
                }
            });

            // Single-phrase sends such as GPSFix leave the timestamp unchanged.
            if (phrases.length > 1) {
                this.lastRouteTime = System.currentTimeMillis();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves the chosen path under both the lector key and the default key, so the next
     * resolveArchivePath finds a saved value.
     */
    public final String getDefaultArchivePath() {
        this.ensureArchiveFinder();

        if (archiveFinder.isEmpty()) {
            return "<file_not_set_in_preferences>";
        } else {
            VoiceFile archive = findArchive(archiveFinder);
            if (archive == null) {
                return "<file_not_set_in_preferences>";
            } else {
                PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLector, archive.getPath());
                PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLectorDefault, archive.getPath());
                return archive.getPath();
            }
        }
    }

    // Tracks whether the voice archive is being loaded or has been loaded.
    public static class LoadState {
        /**
         * Instances are immutable and compareAndSet compares by identity, so every transition
         * builds a new instance, even when the flags are the same.
         */
        public final boolean loading;

        public final boolean loaded;

        public LoadState(boolean loading, boolean loaded) {
            this.loading = loading;
            this.loaded = loaded;
        }
    }

}
