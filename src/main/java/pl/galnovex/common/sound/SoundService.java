package pl.galnovex.common.sound;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.service.LocalService;

import unnamed.ArchiveChangeListener;
import unnamed.EventBus2;
import unnamed.AudioStreamPlayer;
import unnamed.CallStateListener;
import unnamed.VoiceFile;
import unnamed.LectorChangeListener;
import unnamed.Language;
import unnamed.LanguageRegistry;
import unnamed.NativeMapCommandTask;
import unnamed.PreferenceStore2;
import unnamed.VoiceFileRepository;
import unnamed.LogTags;
import unnamed.SoundPlaybackHandler;
import unnamed.PhraseSpeakTask;
import unnamed.SessionListener;

/**
 * Service starts player that handles request for playing voice notification sounds.
 */
public class SoundService extends LocalService<SoundService> implements SoundPlaybackHandler, LectorChangeListener, ArchiveChangeListener, CallStateListener {

    private static final String TAG = LogTags.getTag(SoundService.class);

    private SessionListener player;
    private SharedPreferences preferences;
    private SoundSettingsChangeBroadcastReceiver settingsReceiver;
    private SoundOptionChangeBroadcastReceiver optionReceiver;
    private SoundPhoneStateBroadcastReceiver phoneStateReceiver;
    private SoundChangeLocaleBroadcastReceiver localeReceiver;
    private LanguageRegistry lectorRepository;
    private ExecutorService executor;
    private boolean callInProgress;
    private boolean soundsEnabled;
    /**
     * Index of the sound set used by playSounds. It starts at 0, changes only through
     * playSoundsAt, and persists across calls.
     */
    private int soundIndex;
    /**
     * Time of the last multi-sound request, passed to each new play task; it is 0 until the first
     * one.
     */
    private long lastPlayTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // When services were not started, setup happens only for the online version with NMEA
        // enabled. Otherwise preferences, player and executor stay null.
        if (!AppBase.isServicesWereStarted())
        {
            if (!AppBase.isOnlineVersion()) return;
            if (!NmeaLocationService.isRunning()) return;
        }
        try
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            initPlayer();
            // A single thread, so submitted sound sequences play one after another in submission
            // order.
            executor = Executors.newSingleThreadExecutor();
        }
        catch (Exception e)
        {
            // do nothing
        }
    }

    /**
     * The current player is kept when no lector path resolves. Otherwise it is released and
     * replaced by a player on the resolved path, which is also recorded in AppBase.
     */
    private void initPlayer() {
        notifyArchive();
        String path = resolveLectorPath();
        if (!"<file_not_set_in_preferences>".equals(path)) {
            if (player != null) {
                player.close();
            }
            SessionListener archivePlayer = AudioStreamPlayer.PlayerFactory.create(path, this);
            player = archivePlayer;
            AppBase.setCurrentArchivePath(path);
        }
    }

    private void notifyArchive() {
        String path = resolveLectorPath();
        if (!"<file_not_set_in_preferences>".equals(path)) {
            String name = new VoiceFile(new File(path)).getDisplayName();
            NativeMapCommandTask notification = new NativeMapCommandTask(name);
            EventBus2.getInstance().post(notification);
        }
    }

    /**
     * A manual lector choice uses the stored path without a language check, while an automatic one
     * must match the current language. A path that is not an existing file falls back to the
     * default lector.
     */
    private String resolveLectorPath() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        String path;
        if (preferences.getBoolean("amManualChangeOfLector", false)) {
            path = preferences.getString(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
        } else {
            path = resolveStoredLector();
        }
        if (path != "<file_not_set_in_preferences>") {
            File archive = new File(path);
            if (archive.exists() && archive.isFile()) {
                return path;
            }
        }
        return findDefaultLector();
    }

    /**
     * A stored path whose language differs from the current one is cleared in preferences, so
     * later resolves choose a default.
     */
    private String resolveStoredLector() {
        String path = preferences.getString(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
        ensureLectorRepository();
        Language pathLang = lectorRepository.findByFilePath(path);
        Language lang = Language.getDefault();
        if (pathLang != null && pathLang.getLocaleIsoCode().equals(lang.getLocaleIsoCode())) {
            return path;
        }
        PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLector, "<file_not_set_in_preferences>");
        return "<file_not_set_in_preferences>";
    }

    /**
     * The chosen path is stored as both the current and the last lector path. The sentinel is
     * returned when no archive exists.
     */
    private String findDefaultLector() {
        ensureLectorRepository();
        if (lectorRepository.isEmpty()) {
            return "<file_not_set_in_preferences>";
        }

        VoiceFile lector = pickLectorArchive(lectorRepository);
        PreferenceStore2.putValue(SettingsValues.SoundSettings.soundLector, lector.getPath());
        PreferenceStore2.putValue(SettingsKeys.Lector.LAST_LECTOR_PATH, lector.getPath());
        return lector.getPath();
    }

    /**
     * Fallback order: the selected archive, then English, then Polish, then the first archive.
     * Callers must handle a null result.
     */
    public static VoiceFile pickLectorArchive(LanguageRegistry repository) {
        VoiceFile archive = repository.findCurrent();
        if (archive == null) {
            archive = repository.findByLanguageCode(Language.ENGLISH.getLocaleIsoCode());
        }
        if (archive == null) {
            archive = repository.findByLanguageCode(Language.POLISH.getLocaleIsoCode());
        }
        if (archive == null && !repository.isEmpty()) {
            archive = repository.getLanguages().get(0);
        }
        return archive;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Once a start was received, the setup below is skipped.
        if (isStartCommandReceived()) {
            return START_STICKY;
        } else {
            super.onStartCommand(intent, flags, startId);
        }
        // START_NOT_STICKY keeps the system from restarting a service that has nothing to play.
        if (!AppBase.isServicesWereStarted())
        {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (isPlayerMissing()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        loadSoundsEnabled();
        // The call state is read now rather than waiting for a broadcast, so a call already under
        // way mutes sounds at once.
        handleCallState();
        // register settings broadcast receiver
        registerSettingsReceiver();
        registerOptionReceiver();
        registerPhoneStateReceiver();
        registerLocaleReceiver();
        return START_STICKY;
    }

    private void loadSoundsEnabled() {
        soundsEnabled = preferences.getBoolean("amOptionSounds", true);
    }

    private void handleCallState() {
        // check if already in call state
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        int callState = tm.getCallState();
        // Any other state leaves callInProgress unchanged.
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                onCallStateChanged(TelephonyManager.EXTRA_STATE_IDLE);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                onCallStateChanged(TelephonyManager.EXTRA_STATE_RINGING);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                onCallStateChanged(TelephonyManager.EXTRA_STATE_OFFHOOK);
                break;
        }
    }

    private void registerSettingsReceiver() {
        settingsReceiver = new SoundSettingsChangeBroadcastReceiver(this::onLectorChanged);
        registerReceiver(settingsReceiver, settingsReceiver.createIntentFilter());
    }

    private void registerOptionReceiver() {
        optionReceiver = new SoundOptionChangeBroadcastReceiver((beep, say) -> setSoundsEnabled(beep));
        registerReceiver(optionReceiver, optionReceiver.createIntentFilter());
    }

    private void registerPhoneStateReceiver() {
        phoneStateReceiver = new SoundPhoneStateBroadcastReceiver(this);
        registerReceiver(phoneStateReceiver, phoneStateReceiver.getIntentFilter());
    }

    private void registerLocaleReceiver() {
        localeReceiver = new SoundChangeLocaleBroadcastReceiver(this::onArchiveChanged);
        registerReceiver(localeReceiver, localeReceiver.createIntentFilter());
    }

    @Override
    public void onDestroy() {
        // This mirrors onStartCommand, which stops without registering anything in this case.
        if (!AppBase.isServicesWereStarted())
        {
            return;
        }
        // Each resource is released in its own try so that one failure does not block the rest.
        // Each field is nulled in finally either way.
        try
        {
            if (settingsReceiver != null) {
                unregisterReceiver(settingsReceiver);
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            settingsReceiver = null;
        }
        try
        {
            if (optionReceiver != null) {
                unregisterReceiver(optionReceiver);
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            optionReceiver = null;
        }
        try
        {
            if (phoneStateReceiver != null) {
                unregisterReceiver(phoneStateReceiver);
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            phoneStateReceiver = null;
        }
        try
        {
            if (localeReceiver != null) {
                unregisterReceiver(localeReceiver);
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            localeReceiver = null;
        }
        try
        {
            if (executor != null) {
                // shutdown lets sounds already submitted finish and accepts no new ones.
                executor.shutdown();
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            executor = null;
        }
        try
        {
            if (player != null) {
                player.close();
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
        finally
        {
            player = null;
        }

        super.onDestroy();
    }

    /**
     * Start playing the voice notification sound.
     * <p>
     * Nothing is played when the player is missing, when sounds are muted during a call,
     * or when the device is in silent mode and sounds in silent mode are not allowed.
     *
     * @param sounds sounds to play
     */
    public void playSounds(String[] sounds) {
        // Every failure is swallowed, so a play request never throws to its caller.
        try
        {
            if (isEmptyArray(sounds) || isMutedWhileCalling() || isPlayerMissing()) {
                return;
            }

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            boolean soundsInSilent = preferences.getBoolean("amOptionSoundsInSilent", false);
            // In silent mode only the silent-mode preference decides. The general sound switch is
            // checked only for the other ringer modes.
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    if (!soundsInSilent) return;
                    break;
                default:
                    if (isSoundDisabled()) return;
                    break;
            }

            // Set the sound set for the current sound index
            player.setMode(AppBase.getAutoMapa().getVolumeLevel(soundIndex));

            // Submit command to play the sound on the background executor.
            executor.execute(new PhraseSpeakTask(player, sounds, lastPlayTime));
            // Each task gets the previous multi-sound time before it is updated. For example, a
            // 4-sound request at t=1000 makes the next task receive 1000. Single-sound requests
            // leave it unchanged.
            if (sounds.length > 1) {
                lastPlayTime = System.currentTimeMillis();
            }
        }
        catch (Exception e)
        {
            // do nothing
        }
    }

    /**
     * Pauses or resumes the player, if it exists.
     *
     * @param isPlayerPaused true if player is paused
     */
    public void setPlayerPaused(boolean isPlayerPaused) {
        if (isPlayerMissing()) {
            return;
        }
        player.setActive(isPlayerPaused);
    }

    /**
     * Start playing the voice notification sound
     *
     * @param sounds     sounds to play
     * @param soundIndex index of the sound set to use
     */
    public void playSoundsAt(String[] sounds, int soundIndex) {
        // The index persists, so later playSounds calls keep this sound set.
        setSoundIndex(soundIndex);
        playSounds(sounds);
    }

    /**
     * Set the index of the sound set to use
     *
     * @param soundIndex index of the sound set
     */
    private void setSoundIndex(int soundIndex) {
        this.soundIndex = soundIndex;
    }

    /**
     * Check if array of sounds exists and it contains at least one element
     *
     * @param sounds sounds to play
     * @return true if not exists elements to play
     */
    private boolean isEmptyArray(String[] sounds) {
        return sounds == null || sounds.length == 0;
    }

    /**
     * Check if sounds are disabled in settings
     *
     * @return true if sounds are disabled
     */
    private boolean isSoundDisabled() {
        return !soundsEnabled;
    }

    /**
     * Check if the sounds are muted while calling
     *
     * @return true if a call is in progress and sounds are not allowed during a call
     */
    private boolean isMutedWhileCalling() {
        // Sounds during a call count as not allowed when preferences were never loaded.
        boolean soundsWhileCalling = preferences == null ? false : preferences.getBoolean("amOptionSoundsWhileCalling", false);
        return callInProgress && !soundsWhileCalling;
    }

    /**
     * Check if player is missing
     *
     * @return true if player does not exist
     */
    private boolean isPlayerMissing() {
        return player == null;
    }

    /**
     * Sets sounds on/off
     *
     * @param soundsEnabled true if sounds are enabled
     */
    @Override
    public void setSoundsEnabled(boolean soundsEnabled) {
        this.soundsEnabled = soundsEnabled;
    }

    @Override
    public boolean shouldDelayStart() {
        return true;
    }

    @Override
    public void onLectorChanged() {
        // Release has its own try, so a failure there, including a missing player, still lets the
        // new player be built.
        try {
            player.close();
            player = null;
        } catch (Exception e) {
            // do nothing
        }
        try {
            // Marking the change as manual makes resolveLectorPath take the stored path without a
            // language check.
            PreferenceStore2.putValue("amManualChangeOfLector", true);
            initPlayer();
            playTest();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onArchiveChanged() {
        // Release has its own try, so a failure there, including a missing player, still lets the
        // new player be built.
        try {
            player.close();
            player = null;
        } catch (Exception e) {
            // do nothing
        }
        try {
            initPlayer();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Updates whether a call is in progress.
     *
     * @param callState call state
     */
    @Override
    public void onCallStateChanged(String callState) {
        // Every state except idle, ringing included, counts as a call in progress.
        callInProgress = !TelephonyManager.EXTRA_STATE_IDLE.equals(callState);
    }

    /**
     * Plays the welcome sound if enabled in preferences
     */
    public void playWelcome() {
        // Null preferences means onCreate skipped setup, so nothing plays.
        if (preferences != null && preferences.getBoolean(SettingsValues.SoundSettings.activeCommandWelcomeKey, SettingsValues.SoundSettings.activeCommandWelcomeDefault)) {
            playSounds(new String[]{"witam"});
        }
    }

    /**
     * Plays a test sound sequence
     */
    public void playTest() {
        // Four sounds, so this also updates lastPlayTime.
        playSounds(new String[]{"za", "100", "metrow", "w lewo"});
    }

    private void ensureLectorRepository() {
        if (lectorRepository == null) {
            // Listed once from the voice directory on first use and reused afterwards.
            lectorRepository = VoiceFileRepository.listVoiceFiles();
        }
    }
}
