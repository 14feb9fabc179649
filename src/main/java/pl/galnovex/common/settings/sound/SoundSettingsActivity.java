/*
 * Builds the sound settings screen and forwards preference changes to the app as events on a
 * shared event bus. After the XML preferences load, onPreferencesAdded fills the voice language
 * list from .voice files on disk. It then binds the preference fields and shows or hides the voice
 * entries to match the stored checkbox values. onPreferenceValueChanged broadcasts a language
 * change, posts some changes at once and only flags others; flushPendingUpdates posts the flagged
 * ones when the activity stops. Every change then goes through dispatchPreferenceChange for
 * analytics tracking.
 */
package pl.galnovex.common.settings.sound;

import unnamed.AppSettings2;
import pl.galnovex.common.settings.SettingsKeys;

import java.util.Objects;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.LogUtils2;
import pl.galnovex.common.util.PrefKeys;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.Analytics;
import unnamed.VoiceEnabledEvent;
import unnamed.VoiceFile;
import unnamed.MapSettings;
import unnamed.VoiceFileList;
import unnamed.IntSettingEvent;
import unnamed.SoundPreferenceChangeListener;
import unnamed.SpeedLimitEvent;
import unnamed.AppContext;
import unnamed.VoiceSettingsEvent;
import unnamed.SpeedDelayEvent;
import unnamed.ControlVolumeEvent;
import unnamed.EventBus2;

/**
 * Sound settings screen: voice selection, voice activation and the related volume options.
 */
public class SoundSettingsActivity extends CustomPreferenceActivity {

    static {
        LogUtils2.tagFor(SoundSettingsActivity.class);
    }

    /**
     * Parent category that hidden entries are removed from and re-added to; it must be bound
     * before any add or remove call.
     */
    public PreferenceCategory soundCategory;
    /**
     * These references are bound once while every entry is still attached, so they survive removal
     * from the screen and can be re-added later.
     */
    public Preference voicePreference;
    public Preference lectorPreference;
    public Preference speedPreference;
    public Preference speedVolumePreference;
    public Preference speedLimitPreference;
    public Preference controlVolumePreference;
    public MapSettings mapHandle;

    /**
     * Set when the voice-enabled preference has changed; the change is posted
     * in {@link #flushPendingUpdates()} when the activity is stopped.
     */
    public boolean pendingVoiceEnabledPost = Boolean.FALSE;

    /**
     * Set when the speed preference changes; flushed as a SpeedDelayEvent on stop.
     */
    public boolean pendingSpeedPost = Boolean.FALSE;

    /**
     * Set for the speed-limit key and posted as a SpeedLimitEvent; the next flag is set for the
     * volume slider key and posted as a ControlVolumeEvent.
     */
    public boolean pendingVolumePost = Boolean.FALSE;
    public boolean pendingSpeedVolumePost = Boolean.FALSE;

    @Override
    public void onPreferenceValueChanged(final Preference preference) {
        // Apart from the language broadcast, changes split into immediate posts (voice active,
        // lector, max speed key) and deferred flags (voice enabled, speed, speed limit, volume
        // slider). The flags are booleans, so editing speed three times still yields one
        // SpeedDelayEvent carrying the last stored value.
        if (isPreferenceKey(SettingsKeys.Sound.VOICE_LANGUAGE, preference)) {
            // Language changes are announced by broadcast rather than on the event bus.
            final Intent restartIntent = new Intent(PrefKeys.IntentActions.soundLocaleChangeAction);
            sendBroadcast(restartIntent);
        } else if (isPreferenceKey(SettingsKeys.Sound.VOICE_ACTIVE, preference)) {
            // Voice-active changes are posted immediately, then the visible options are rebuilt;
            // unchecking removes every voice entry.
            postVoiceSettings();
            syncVoiceCheckbox();
        } else if (isPreferenceKey(SettingsKeys.Sound.VOICE_ENABLED, preference)) {
            // Visibility updates at once, but the VoiceEnabledEvent waits for onStop.
            applyVoiceEnabled();
            pendingVoiceEnabledPost = Boolean.TRUE;
        } else if (isPreferenceKey(SettingsValues.SoundSettings.soundLector, preference)) {
            postLectorSetting();
        } else if (isPreferenceKey(SettingsKeys.Sound.SPEED, preference)) {
            pendingSpeedPost = Boolean.TRUE;
        } else if (isPreferenceKey(SettingsValues.SoundSettings.maxSpeedKey, preference)) {
            postVoiceVolumeSetting();
        } else if (isPreferenceKey(SettingsKeys.Sound.SPEED_LIMIT, preference)) {
            pendingVolumePost = Boolean.TRUE;
        } else if (isPreferenceKey(SettingsValues.SoundSettings.volumeSliderKey, preference)) {
            pendingSpeedVolumePost = Boolean.TRUE;
        }
        // Runs for every change, whether or not a branch above matched.
        dispatchPreferenceChange(preference);
    }

    /**
     * Scans the voice directory for names ending in ".voice" (case-sensitive) and wraps each in a
     * VoiceFile, sorted by VoiceFile's own ordering.
     */
    public static VoiceFileList listVoiceFiles() {
        final List<VoiceFile> voices = new LinkedList<VoiceFile>();

        final FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String fileName) {
                return fileName.endsWith(".voice");
            }
        };

        final File voicesDir = new File(AppSettings2.getVoiceDirectory());
        final File[] voiceFiles = voicesDir.listFiles(filenameFilter);

        // listFiles returns null when the directory is missing or cannot be read; the result is
        // then an empty list, not an error.
        if (voiceFiles != null) {
            for (File file : voiceFiles) {
                voices.add(new VoiceFile(file));
            }
        }

        Collections.sort(voices);
        return new VoiceFileList(voices);
    }

    @Override
    public void onPreferencesAdded() {
        // komunikaty głosowe
        final ListPreference voiceLangPref = (ListPreference) findPreference(SettingsKeys.Sound.VOICE_LANGUAGE);
        // Display names become the visible entries and locales the stored values; both lists are
        // filled in the same loop, so index i of each refers to the same file.
        final List<VoiceFile> keyValue = listVoiceFiles().getVoices();

        final List<CharSequence> entries = new LinkedList<CharSequence>();
        final List<CharSequence> values = new LinkedList<CharSequence>();
        for (VoiceFile aVoicePair : keyValue) {
            entries.add(aVoicePair.getDisplayName());
            values.add(aVoicePair.getLocale());
        }
        // The arrays are sized exactly to the list, so toArray fills them in place; with no voice
        // files both are empty.
        final CharSequence[] charEntries = new CharSequence[keyValue.size()];
        final CharSequence[] charValues = new CharSequence[keyValue.size()];
        voiceLangPref.setEntries(entries.toArray(charEntries));
        voiceLangPref.setEntryValues(values.toArray(charValues));

        // Must come before syncVoiceCheckbox, which dereferences these fields, and before any
        // entry is removed, since findPreference does not find detached entries.
        bindPreferences();

        final SoundPreferenceChangeListener changeListener = new SoundPreferenceChangeListener();
        // The same listener instance is registered for both keys.
        setChangeListener(SettingsValues.SoundSettings.soundLector, changeListener);
        setChangeListener(SettingsValues.SoundSettings.maxSpeedKey, changeListener);

        syncVoiceCheckbox();
    }

    /**
     * Does nothing if the voice-active checkbox is absent from the screen. Checked shows the voice
     * entry and its options; unchecked hides all of them, including the voice entry.
     */
    public final void syncVoiceCheckbox() {
        final CheckBoxPreference voiceEnabledPreference =
                (CheckBoxPreference) findPreference(SettingsKeys.Sound.VOICE_ACTIVE);
        if (voiceEnabledPreference != null) {
            if (voiceEnabledPreference.isChecked()) {
                applyVoiceEnabled();
            } else {
                hideAllVoiceOptions();
            }
        }
    }

    /**
     * Shows the voice preference entry, then shows either the full set of
     * voice options or the reduced set, depending on the stored voice-enabled value.
     */
    public final void applyVoiceEnabled() {
        // Step 1. Show global voice enabler.
        addPreferenceIfAbsent(voicePreference);

        // Step 2. Based on choice show more/less options.
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        // Example: a stored true shows lector, speed, speed volume and speed limit and removes
        // control volume; false does the reverse.
        final boolean basicOptionsOnly = sharedPreferences.getBoolean(
                SettingsKeys.Sound.VOICE_ENABLED,
                SettingsKeys.Sound.VOICE_ENABLED_DEFAULT
        );
        if (basicOptionsOnly) {
            showVoiceOptions();
        } else {
            showBasicVoiceOptions();
        }
    }

    public final void postVoiceVolumeSetting() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        // The value is stored as a string and parsed to int, e.g. "90" posts IntSettingEvent(90);
        // a non-numeric string throws NumberFormatException.
        final int value = Integer.parseInt(sharedPreferences.getString(
                SettingsValues.SoundSettings.maxSpeedKey,
                /* default */
                SettingsValues.SoundSettings.maxSpeedDefault)
        );
        final IntSettingEvent event = new IntSettingEvent(value);
        EventBus2.getInstance().post(event);
    }

    /**
     * Reads both flags from stored preferences rather than from the widgets; the voice-active
     * default is computed from the application context.
     */
    public final void postVoiceSettings() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        final boolean voiceActive = sharedPreferences.getBoolean(
                SettingsKeys.Sound.VOICE_ACTIVE,
                SettingsKeys.Sound.VOICE_ACTIVE_DEFAULT.apply(AppContext.get())
        );
        final boolean voiceAutoControl = sharedPreferences.getBoolean(
                SettingsKeys.Sound.VOICE_ENABLED,
                SettingsKeys.Sound.VOICE_ENABLED_DEFAULT
        );

        final VoiceSettingsEvent event = new VoiceSettingsEvent(mapHandle, voiceActive, voiceAutoControl);
        EventBus2.getInstance().post(event);
    }

    /**
     * Looks the entry up by key, so a second call for an entry already shown is a no-op and
     * processPreference runs only for real additions.
     */
    public final void addPreferenceIfAbsent(final Preference toAdd) {
        final Preference preference = findPreference(toAdd.getKey());
        if (preference == null) {
            soundCategory.addPreference(toAdd);
            processPreference(toAdd);
        }
    }

    public final void postLectorSetting() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        // Same string-to-int path as postVoiceVolumeSetting, and it posts the same IntSettingEvent
        // type.
        final int ttsID = Integer.parseInt(sharedPreferences.getString(
                SettingsValues.SoundSettings.soundLector,
                /* default lector */
                SettingsValues.SoundSettings.soundLectorDefault)
        );

        final IntSettingEvent event = new IntSettingEvent(ttsID);
        EventBus2.getInstance().post(event);
    }

    public final void dispatchPreferenceChange(final Preference preference) {
        // Keys excluded by the filter are not tracked.
        if (Objects.isNull(preference.getKey())) {
            return;
        }

        // Keys are compared against string resources; at most one tracking call runs per change,
        // and unmatched keys are ignored.
        if (preference.getKey().equals(getString(R.string.settings_sound_lector))) {
            Analytics.INSTANCE.trackLectorChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_control_volume_key))) {
            Analytics.INSTANCE.trackControlVolumeChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_control_volume_speed_key))) {
            Analytics.INSTANCE.trackControlVolumeSpeedChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_min_speed_key))) {
            Analytics.INSTANCE.trackMinSpeedChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_volume_at_min_speed_key))) {
            Analytics.INSTANCE.trackVolumeAtMinSpeedChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_max_speed_key))) {
            Analytics.INSTANCE.trackMaxSpeedChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_volume_at_max_speed_key))) {
            Analytics.INSTANCE.trackVolumeAtMaxSpeedChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_active_commands_key))) {
            Analytics.INSTANCE.trackActiveCommandsChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_sound_when_speed_limit_exceeded_key))) {
            Analytics.INSTANCE.trackSpeedLimitExceededChanged();
        }
    }

    /**
     * Shows the lector, speed, speed volume and speed limit entries and
     * hides the control volume entry.
     */
    public final void showVoiceOptions() {
        addPreferenceIfAbsent(lectorPreference);
        addPreferenceIfAbsent(speedPreference);
        addPreferenceIfAbsent(speedVolumePreference);
        addPreferenceIfAbsent(speedLimitPreference);
        removePreferenceIfPresent(controlVolumePreference);
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.SOUND;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_sound;
    }

    @Override
    public String getSecondaryText() {
        return "Sound Settings";
    }

    @Override
    public String getPrimaryText() {
        return "/settings/sound";
    }

    /**
     * Posts the pending preference changes before the activity stops.
     */
    @Override
    public void onStop() {
        // Flushes before super.onStop, so the deferred events carry the final stored values from
        // this visit to the screen.
        flushPendingUpdates();
        super.onStop();
    }

    /**
     * Looks up the sound category and the preferences shown or hidden in it.
     */
    public final void bindPreferences() {
        // A key not attached at this moment yields null here, and later add or remove calls with
        // that field would fail on getKey().
        soundCategory = (PreferenceCategory) findPreference(SettingsKeys.Sound.SOUND_CATEGORY);
        voicePreference = findPreference(SettingsKeys.Sound.VOICE_ENABLED);
        lectorPreference = findPreference(SettingsValues.SoundSettings.soundLector);
        speedPreference = findPreference(SettingsKeys.Sound.SPEED);
        speedVolumePreference = findPreference(SettingsValues.SoundSettings.maxSpeedKey);
        speedLimitPreference = findPreference(SettingsKeys.Sound.SPEED_LIMIT);
        controlVolumePreference = findPreference(SettingsValues.SoundSettings.volumeSliderKey);
    }

    public final void postSpeedLimitSetting() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        // Read as an int, unlike the string-parsed lector and max speed values.
        final int value = sharedPreferences.getInt(
                SettingsKeys.Sound.SPEED_LIMIT,
                SettingsKeys.Sound.SPEED_LIMIT_DEFAULT);

        final SpeedLimitEvent event = new SpeedLimitEvent(value);
        EventBus2.getInstance().post(event);
    }

    public final void postSpeedVolumeSetting() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        // Reads the volume slider key but posts a ControlVolumeEvent.
        final int value = sharedPreferences.getInt(
                SettingsValues.SoundSettings.volumeSliderKey,
                SettingsKeys.Sound.CONTROL_VOLUME_DEFAULT);

        final ControlVolumeEvent event = new ControlVolumeEvent(value);
        EventBus2.getInstance().post(event);
    }

    public final void postSpeedDelaySetting() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        final int speedWaitValue = sharedPreferences.getInt(
                SettingsKeys.Sound.SPEED,
                SettingsKeys.Sound.SPEED_DEFAULT);

        final SpeedDelayEvent event = new SpeedDelayEvent(speedWaitValue);
        EventBus2.getInstance().post(event);
    }

    /**
     * Hides the lector, speed, speed volume and speed limit entries and
     * shows the control volume entry.
     */
    public final void showBasicVoiceOptions() {
        removePreferenceIfPresent(lectorPreference);
        removePreferenceIfPresent(speedPreference);
        removePreferenceIfPresent(speedVolumePreference);
        removePreferenceIfPresent(speedLimitPreference);
        addPreferenceIfAbsent(controlVolumePreference);
    }

    /**
     * Posts the stored voice-enabled value.
     */
    public final void postVoiceEnabled() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
        final boolean isEnabled = sharedPreferences.getBoolean(
                SettingsKeys.Sound.VOICE_ENABLED,
                SettingsKeys.Sound.VOICE_ENABLED_DEFAULT
        );
        final VoiceEnabledEvent event = new VoiceEnabledEvent(isEnabled);
        EventBus2.getInstance().post(event);
    }

    /**
     * Posts the event of each preference whose pending flag is set.
     * Each flag is cleared before its event is posted.
     */
    public final void flushPendingUpdates() {
        // Events are posted in this order: speed delay, speed limit, voice enabled, control
        // volume.
        if (pendingSpeedPost) {
            pendingSpeedPost = Boolean.FALSE;
            postSpeedDelaySetting();
        }
        if (pendingVolumePost) {
            pendingVolumePost = Boolean.FALSE;
            postSpeedLimitSetting();
        }
        if (pendingVoiceEnabledPost) {
            pendingVoiceEnabledPost = Boolean.FALSE;
            postVoiceEnabled();
        }
        if (pendingSpeedVolumePost) {
            pendingSpeedVolumePost = Boolean.FALSE;
            postSpeedVolumeSetting();
        }
    }

    /**
     * Removes the voice preference and all related entries.
     */
    public final void hideAllVoiceOptions() {
        // Each removal is guarded, so entries already hidden are left as they are.
        removePreferenceIfPresent(voicePreference);
        removePreferenceIfPresent(lectorPreference);
        removePreferenceIfPresent(speedPreference);
        removePreferenceIfPresent(speedVolumePreference);
        removePreferenceIfPresent(speedLimitPreference);
        removePreferenceIfPresent(controlVolumePreference);
    }

    public final void removePreferenceIfPresent(final Preference toRemove) {
        final Preference preference = findPreference(toRemove.getKey());
        if (preference != null) {
            // Removes the bound instance; the key lookup only decides whether it is currently
            // attached.
            soundCategory.removePreference(toRemove);
        }
    }
}
