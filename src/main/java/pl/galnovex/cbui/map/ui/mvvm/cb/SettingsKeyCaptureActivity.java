/*
 * Records which hardware keys the user presses and saves their codes as a comma-separated string
 * under the preferences key passed in the intent. onCreate loads the codes already bound to that
 * key and restores any capture saved in the instance state. While the activity is resumed, the
 * capture receiver replaces the app's own media-button handling, and both forwarded broadcasts and
 * ordinary key events end in captureKey. The toolbar subtitle names the first captured key, and a
 * save writes only when the codes differ from the bound ones.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import pl.galnovex.core.receiver.RemoteControlCaptureReceiver;
import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.ClassTag;
import unnamed.DataBindingUtil;
import unnamed.SettingsKeyCaptureBinding;
import unnamed.StringUtils3;
import unnamed.ThemeViewModel;

/**
 * Activity capturing hardware key presses and storing them under a preferences key.
 * <p>
 * Media button events are received through {@link RemoteControlCaptureReceiver},
 * registered with {@link AudioManager#registerMediaButtonEventReceiver(ComponentName)},
 * and forwarded to this activity as a local broadcast. Other keys are intercepted
 * in {@link #dispatchKeyEvent(KeyEvent)}.
 */
public class SettingsKeyCaptureActivity extends CoreAppCompatActivity {
    public static final String TAG = ClassTag.of(SettingsKeyCaptureActivity.class);

    /**
     * Evaluates to "SettingsKeyCaptureActivity.NEW_KEY"; onSaveInstanceState and restoreKeyCodes
     * must both use this key.
     */
    public static final String NEW_KEY_BUNDLE_KEY =
            SettingsKeyCaptureActivity.class.getSimpleName() + ".NEW_KEY";

    /**
     * Built when the class loads, so AppContext must already return a context by then; it points
     * at RemoteControlCaptureReceiver in the app's own package.
     */
    public static final ComponentName mediaButtonReceiver = new ComponentName(
            AppContext.get().getPackageName(),
            RemoteControlCaptureReceiver.class.getName());

    /**
     * Complete name of the preferences key holding the new hardware key mapping
     */
    public String preferencesKey;

    /**
     * Old known key codes values
     */
    public ImmutableList<Integer> boundKeyCodes;

    /**
     * Temporary list with new key codes
     */
    public final List<Integer> capturedKeyCodes = Lists.newArrayList();

    /**
     * Timestamp of the first key press of the current capture
     */
    public long lastKeyTime;

    /**
     * The default shared preferences, assigned in onCreate before loadKeyCodes reads them.
     */
    public SharedPreferences preferences;

    /**
     * Bound to the layout's save control: it saves when the codes have changed and then finishes
     * the activity.
     */
    public final Runnable saveCallback;

    /**
     * Rebuilds the toolbar subtitle. It is assigned in onCreate before any capture can call it,
     * since the receiver that forwards keys is registered only in onResume.
     */
    public Runnable refreshUi;

    /**
     * saveAction is assigned first because the saveCallback lambda calls it when it runs.
     */
    public SettingsKeyCaptureActivity() {
        saveAction = this::saveKeyCodes;
        saveCallback = () -> {
            saveAction.run();
            finish();
        };
    }

    /**
     * Compares the capture with the codes loaded at start. For example, captured [24, 25] against
     * bound [24] writes "24,25", and an emptied capture writes "", which loadKeyCodes reads back
     * as no keys.
     */
    private void saveKeyCodes() {
        if (!sameContents(capturedKeyCodes, boundKeyCodes)) {
            preferences.edit().putString(
                    preferencesKey,
                    Joiner.on(',').join(capturedKeyCodes)).apply();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ThemeViewModel themeViewModel = AppBase.getAppComponent().getThemeViewModel();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SettingsKeyCaptureBinding binding =
                (SettingsKeyCaptureBinding) DataBindingUtil.setContentView(this, R.layout.cb_settings_key_capture);
        final Intent intent = getIntent();

        setSupportActionBar(binding.toolbar);
        binding.setThemeViewModel(themeViewModel);
        binding.setSaveCallback(saveCallback);
        binding.setTitle(intent.getStringExtra("SettingsKeyCaptureTitle"));

        // Keeps the toolbar popup theme in step with the current theme id while this activity is
        // the lifecycle owner.
        themeViewModel.getThemeId().observe(this, binding.toolbar::setPopupThemeId);

        refreshUi = () -> updateToolbarSubtitle(binding);
        preferencesKey = intent.getStringExtra("SharedPreferencesKey");
        boundKeyCodes = loadKeyCodes(preferencesKey);
        capturedKeyCodes.clear();
        // The capture starts as the bound codes unless the saved state holds a capture in
        // progress.
        capturedKeyCodes.addAll(restoreKeyCodes(savedInstanceState, boundKeyCodes));
        refreshUi.run();
    }

    public final void updateToolbarSubtitle(final SettingsKeyCaptureBinding binding) {
        // Only the first captured code is named; -1 stands for an empty capture and gives a null
        // subtitle.
        final int code = capturedKeyCodes.size() == 0 ? -1 : capturedKeyCodes.get(0);
        binding.setSubtitle(keyCodeToName(code));
    }

    /**
     * Reads key codes from preferences.
     *
     * @param key shared preference key
     * @return list of key codes or empty list if missing
     */
    public final ImmutableList<Integer> loadKeyCodes(final String key) {
        // SharedPreferences.getInt throws ClassCastException when the key holds a string, which is
        // the form saveKeyCodes writes, so after a first save the catch branch is the usual path.
        // A stored int is read as one code, and -1 or a missing key gives an empty list.
        try {
            final int code = this.preferences
                    .getInt(key, -1);

            return code == -1 ? ImmutableList.of() : ImmutableList.of(code);
        } catch (final ClassCastException ignored) {
            // the value is stored as a comma-separated string

            final String codes = this.preferences
                    .getString(key, null);

            if (codes == null || codes.isEmpty()) {
                return ImmutableList.of();
            }

            // Splits on commas, trims each piece and drops empty pieces, so " 24, ,25" gives [24,
            // 25]. A piece that is not a number makes parseInt throw NumberFormatException out of
            // this method.
            return FluentIterable.from(Splitter.on(',').split(codes))
                    .transform(String::trim)
                    .filter(code -> !code.isEmpty())
                    .transform(Integer::parseInt)
                    .toList();
        }
    }

    @Override
    public String getSecondaryText() {
        return "SETTINGS_KEY_CAPTURE";
    }

    @Override
    public String getPrimaryText() {
        return "/settings/" + this.preferencesKey;
    }

    /**
     * Restores state from bundle
     *
     * @param savedInstanceState savedInstance State
     * @param defaultValue       fallback value
     * @return decoded value
     */
    public final ImmutableList<Integer> restoreKeyCodes(
            final Bundle savedInstanceState,
            final ImmutableList<Integer> defaultValue) {

        // On a fresh start there is no saved capture, so the bound codes are used.
        if (savedInstanceState == null) {
            return defaultValue;
        }

        final Serializable serializable =
                savedInstanceState.getSerializable(NEW_KEY_BUNDLE_KEY);

        if (serializable == null) {
            return defaultValue;
        }

        // Any List is copied into an ImmutableList; any other serialized type falls back to
        // defaultValue.
        return serializable instanceof List
                ? ImmutableList.copyOf((List<Integer>) serializable)
                : defaultValue;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // A Parcel gives the list back as an ArrayList, which restoreKeyCodes copies.
        outState.putSerializable(NEW_KEY_BUNDLE_KEY, ImmutableList.copyOf(capturedKeyCodes));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cb_settings_key_capture, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void undoChanges(final MenuItem menuItem) {
        revertKeyCodes();
    }

    public void resetKey(final MenuItem menuItem) {
        clearCapturedKeys();
    }

    /**
     * Makes the capture equal to the bound codes again, so a later save writes nothing.
     */
    public final void revertKeyCodes() {
        this.capturedKeyCodes.clear();
        this.capturedKeyCodes.addAll(this.boundKeyCodes);
        refreshUi.run();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed() has already started finishing, but the save still runs afterward
        // in the same call.
        saveAction.run();
    }

    public final Runnable saveAction;

    @Override
    public void onPause() {
        // Undoes onResume in reverse order: removes the capture receiver from AudioManager, stops
        // listening for forwarded keys, then hands media buttons back to the app. An
        // IllegalArgumentException from unregistering is ignored.
        try {
            final AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
            }
        } catch (IllegalArgumentException ignored) {
        }

        // Unregister the key capture receiver
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(keyCaptureReceiver);

        AppServices.get().registerMediaButton();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The app's own media-button handling is switched off first so that media keys reach the
        // capture receiver instead.
        AppServices.get().unregisterMediaButtons();

        // Listen for keys forwarded by the media button receiver
        final IntentFilter intentFilter = new IntentFilter("ACTION_CAPTURED_KEY");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(keyCaptureReceiver, intentFilter);

        // Register the capture receiver as the media button receiver
        try {
            final AudioManager audioManager =
                    (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

            if (audioManager != null) {
                // Any failure during registration is swallowed, which leaves only the keys that
                // arrive through dispatchKeyEvent.
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static entry point that keyCaptureReceiver uses to hand over a forwarded key.
     */
    public static void onKeyCaptured(final SettingsKeyCaptureActivity activity, final KeyEvent event) {
        activity.captureKey(event);
    }

    /**
     * A capture lasts one second from its first key. With lastKeyTime 0, a press at 10000 clears
     * the list and sets lastKeyTime to 10000; a press at 10500 is appended; a press at 11200 finds
     * 10000 below 10200 and starts a new capture.
     */
    public final void captureKey(final KeyEvent event) {
        final long time = System.currentTimeMillis();

        if (lastKeyTime < (time - DateUtils.SECOND_IN_MILLIS)) {
            // start a new capture if the current one began over a second ago
            lastKeyTime = time;
            this.capturedKeyCodes.clear();
        }

        final int code = event.getKeyCode();

        // dispatchKeyEvent passes both the down and the up event of each press, so this check
        // keeps one entry per key; the subtitle refreshes only when a code is added.
        if (!capturedKeyCodes.contains(code)) {
            this.capturedKeyCodes.add(code);
            refreshUi.run();
        }
    }

    /**
     * Two nulls count as equal and one null as different; otherwise order matters, so [24, 25] and
     * [25, 24] differ and the save would write.
     */
    public final <T> boolean sameContents(
            final List<T> oldKeyCodes,
            final List<T> newKeyCodes) {

        if (oldKeyCodes == null && newKeyCodes == null) {
            return true;
        }

        if (oldKeyCodes == null || newKeyCodes == null) {
            return false;
        }

        if (oldKeyCodes.size() != newKeyCodes.size()) {
            return false;
        }

        return oldKeyCodes.equals(newKeyCodes);
    }

    public final void clearCapturedKeys() {
        this.capturedKeyCodes.clear();
        refreshUi.run();
    }

    /**
     * Every key except back is consumed here and returns true, so it triggers no normal action
     * while this screen is open; back goes through the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        boolean handled = true;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handled = super.dispatchKeyEvent(event);
        } else {
            captureKey(event);
        }

        return handled;
    }

    /**
     * Searches KeyEvent's static final int fields whose names start with KEYCODE_ for one equal to
     * code. For example, 24 matches KEYCODE_VOLUME_UP, becomes "VOLUME UP" and is then passed to
     * StringUtils3.capitalize.
     */
    public final String keyCodeToName(final int code) {
        if (code == -1) {
            return null;
        }

        String name = null;

        for (final Field field : KeyEvent.class.getDeclaredFields()) {
            final int mod = field.getModifiers();

            try {
                if (!Modifier.isStatic(mod) ||
                        !Modifier.isFinal(mod) ||
                        field.getName().startsWith("KEYCODE_") == false ||
                        field.getType().equals(int.class) == false) {
                    continue;
                }

                if (field.getInt(null) == code) {
                    name = field.getName();
                    break;
                }
            } catch (IllegalAccessException ignored) {
                // skip
            }
        }

        // With no matching constant, the number itself is shown, for example "9999".
        if (name == null) {
            return Integer.toString(code);
        }

        if (name.startsWith("KEYCODE_")) {
            // 8 is the length of "KEYCODE_".
            name = name.substring(8);
        }

        name = name.replace("_", " ");
        name = StringUtils3.capitalize(name);
        return name;
    }

    /**
     * Registered for ACTION_CAPTURED_KEY only between onResume and onPause; it takes the KeyEvent
     * forwarded under CAPTURED_KEY_EXTRA and passes it to captureKey.
     */
    public final BroadcastReceiver keyCaptureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if ("ACTION_CAPTURED_KEY".equals(intent.getAction())) {
                final KeyEvent event = intent.getParcelableExtra(
                        RemoteControlCaptureReceiver.CAPTURED_KEY_EXTRA);
                SettingsKeyCaptureActivity.onKeyCaptured(SettingsKeyCaptureActivity.this, event);
            }
        }
    };
}
