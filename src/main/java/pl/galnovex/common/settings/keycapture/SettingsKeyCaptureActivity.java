/*
 * Lets the user pick a hardware or media key for one preference. The preference key and screen
 * title come from the launch Intent, and the stored key codes load into originalKeys. Every key
 * press other than Back reaches recordKey, either through dispatchKeyEvent or as a local
 * ACTION_CAPTURED_KEY broadcast, and recordKey updates capturedKeys and the subtitle. Saved
 * instance state carries unsaved captures across recreation. Leaving through the save callback or
 * Back runs saveIfChanged, which writes capturedKeys as a comma-joined string only when they
 * differ from originalKeys.
 */
package pl.galnovex.common.settings.keycapture;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.android.AndroidInjection;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.keycapture.receiver.RemoteControlCaptureReceiver;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.ProviderRegistry;
import unnamed.DataBindingUtil;
import unnamed.LogUtils2;
import unnamed.SettingsKeyCaptureBinding;
import unnamed.StringUtils3;
import unnamed.ThemeViewModel;

public class SettingsKeyCaptureActivity extends BaseAppCompatActivity {
    private static final String LOG_TAG = LogUtils2.tagFor(SettingsKeyCaptureActivity.class);
    private static final String NEW_KEY_BUNDLE_KEY = SettingsKeyCaptureActivity.class.getSimpleName() + ".NEW_KEY";

    /**
     * Built once at class load from the application package and RemoteControlCaptureReceiver, and
     * used both to register and to unregister media-button delivery.
     */
    private static final ComponentName remoteControlReceiver = new ComponentName(AppBase.getAppCtx().getPackageName(), RemoteControlCaptureReceiver.class.getName());

    public ProviderRegistry viewModelFactory;
    public ThemeViewModel themeViewModel;

    private final Runnable backPressHandler;

    private String sharedPreferencesKey;
    private ImmutableList<Integer> originalKeys;
    /**
     * Working copy edited by recordKey and the menu actions; only its first entry is shown, but
     * all entries are saved.
     */
    private final List<Integer> capturedKeys = Lists.newArrayList();
    private Runnable updateView;
    private final Runnable finishAction = () -> saveIfChanged();

    public SettingsKeyCaptureActivity() {
        backPressHandler = () -> {
            finishAction.run();
            finish();
        };
    }

    private void saveIfChanged() {
        // sameKeys compares element by element, so an ImmutableList and this ArrayList holding the
        // same codes count as equal and nothing is written; clearing every key stores an empty
        // string, which loadSavedKeys reads back as no key.
        if (!sameKeys(capturedKeys, originalKeys))
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(sharedPreferencesKey, Joiner.on(',').join(capturedKeys)).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate and before the first use of themeViewModel
        // below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        final SettingsKeyCaptureBinding binding = (SettingsKeyCaptureBinding) DataBindingUtil.setContentView(this, R.layout.cb_settings_key_capture);

        final Intent intent = getIntent();
        setSupportActionBar(binding.toolbar);

        binding.setThemeViewModel(themeViewModel);
        binding.setSaveCallback(backPressHandler);
        binding.setTitle(intent.getStringExtra("SettingsKeyCaptureTitle"));

        themeViewModel.getThemeId().observe(this, binding.toolbar::setPopupThemeId);

        // updateView must be set before its first run below and before any key is recorded; the
        // receivers are registered only later, in onResume.
        updateView = () -> updateKeyLabel(binding);
        sharedPreferencesKey = intent.getStringExtra("SharedPreferencesKey");

        originalKeys = loadSavedKeys(sharedPreferencesKey);

        capturedKeys.clear();
        // State from a recreated activity wins over the stored preference, so a rotation keeps
        // keys that were captured but not yet saved.
        capturedKeys.addAll(restoreKeys(savedInstanceState, originalKeys));

        updateView.run();
    }

    private void updateKeyLabel(SettingsKeyCaptureBinding binding) {
        // Only the first captured key is shown; -1 marks an empty list and yields a null subtitle.
        binding.setSubtitle(keyCodeToName(capturedKeys.size() == 0 ? -1 : capturedKeys.get(0)));
    }

    private ImmutableList<Integer> restoreKeys(Bundle savedInstanceState, ImmutableList<Integer> savedKeys) {
        if (savedInstanceState == null)
            return savedKeys;

        final Serializable serializableKeys = savedInstanceState.getSerializable(NEW_KEY_BUNDLE_KEY);
        if (serializableKeys == null)
            return savedKeys;

        if (serializableKeys instanceof ImmutableList)
            return (ImmutableList<Integer>) serializableKeys;
        else
            return savedKeys;
    }

    private ImmutableList<Integer> loadSavedKeys(String sharedPreferencesKey) {
        // post Key Capture update we store keys as int's (single key codes) instead of String's (comma separated key codes)
        // we will try to get it as an int and fall back to String extraction if it fails

        try {
            // Reading an int throws ClassCastException when the preference holds a String, such as
            // the comma-joined text saveIfChanged writes; -1 marks a missing value.
            final int intSavedKey = PreferenceManager.getDefaultSharedPreferences(this).getInt(sharedPreferencesKey, -1);

            if (intSavedKey == -1)
                return ImmutableList.of();
            else
                return ImmutableList.of(intSavedKey);
        } catch (ClassCastException ignored) {
            final String stringSavedKey = PreferenceManager.getDefaultSharedPreferences(this).getString(sharedPreferencesKey, null);

            // Missing or empty text means no key; otherwise " 24, ,25" yields [24, 25], and a
            // non-numeric entry makes parseInt throw NumberFormatException out of this method.
            if (stringSavedKey == null || stringSavedKey.isEmpty())
                return ImmutableList.of();

            // Entries are trimmed, and empty ones are dropped
            // before parseInt sees them.
            return FluentIterable.from(Splitter.on(',').split(stringSavedKey))
                    .transform(String::trim).filter(ks -> !StringUtils3.isNullOrEmpty(ks))
                    .transform(ks -> Integer.parseInt(ks)).toList();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cb_settings_key_capture, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved as an ImmutableList, the only type restoreKeys accepts back.
        outState.putSerializable(NEW_KEY_BUNDLE_KEY, ImmutableList.copyOf(capturedKeys));
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter intentFilter = new IntentFilter("ACTION_CAPTURED_KEY");
        // Registered while resumed and removed in onPause, so broadcast keys are captured only
        // while this screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(keyCaptureReceiver, intentFilter);

        // failures of media button registration are ignored
        try {
            final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Asks AudioManager to deliver media button presses to RemoteControlCaptureReceiver.
            if (am != null)
                am.registerMediaButtonEventReceiver(remoteControlReceiver);
        } catch (Throwable err) {}
    }

    @Override
    public void onPause() {
        try {
            // onPause undoes onResume, media buttons first and then the local receiver; here only
            // IllegalArgumentException is swallowed.
            final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (am != null)
                am.unregisterMediaButtonEventReceiver(remoteControlReceiver);
        } catch (IllegalArgumentException err) {}

        LocalBroadcastManager.getInstance(this).unregisterReceiver(keyCaptureReceiver);
        super.onPause();
    }

    private final BroadcastReceiver keyCaptureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_CAPTURED_KEY".equals(intent.getAction())) {
                // Broadcast captures take the same recordKey path as keys from dispatchKeyEvent.
                final KeyEvent capturedKey = intent.getParcelableExtra(RemoteControlCaptureReceiver.CAPTURED_KEY);
                recordKey(capturedKey);
            }
        }
    };

    // convert key code int value (physical identifier) to human readable keyCodeName
    private static String keyCodeToName(int keyCode) {
        if (keyCode == -1)
            return null;

        String result = null;
        for (Field field : KeyEvent.class.getDeclaredFields()) {
            final int flags = field.getModifiers();
            try {
                // filter out fields we're interested in
                // all of them are static final int KEYCODE_
                if (Modifier.isStatic(flags) && Modifier.isFinal(flags)
                        && field.getName().startsWith("KEYCODE_")
                        && field.getType().equals(int.class)
                        && field.getInt(null) == keyCode)
                {
                    // found mapping value to constant name
                    result = field.getName();
                    break;
                }
            } catch (IllegalAccessException ignored) {
            }
        }

        // A match has its KEYCODE_ prefix (8 characters) cut and its underscores turned into
        // spaces before StringUtils3.capitalize, so KEYCODE_VOLUME_UP is passed on as "VOLUME UP";
        // a code with no matching constant is shown as its decimal number.
        return result != null ? StringUtils3.capitalize((result.startsWith("KEYCODE_") ? result.substring(8) : result).replace("_", " ")) : Integer.toString(keyCode);
    }

    private static <T> boolean sameKeys(List<T> l1, List<T> l2) {
        // Two nulls count as equal; otherwise the sizes are checked before List.equals compares
        // the elements in order, so [24, 25] and [25, 24] differ.
        if (l1 == null && l2 == null)
            return true;
        else if (l1 == null || l2 == null || l1.size() != l2.size())
            return false;

        return l1.equals(l2);
    }

    @Override
    public String getPrimaryText() {
        // Built from the Intent's preference key, so it reads "/settings/null" if onCreate found
        // no such extra.
        return "/settings/" + sharedPreferencesKey;
    }

    private void restoreOriginalKeys() {
        // Brings back the keys loaded in onCreate; nothing is persisted until saveIfChanged runs.
        capturedKeys.clear();
        capturedKeys.addAll(originalKeys);
        updateView.run();
    }

    private void clearKeys() {
        capturedKeys.clear();
        updateView.run();
    }

    public void resetKey(MenuItem item) {
        clearKeys();
    }

    public void undoChanges(MenuItem item) {
        restoreOriginalKeys();
    }

    @Override
    public void onBackPressed() {
        // Back saves through finishAction after super.onBackPressed has begun finishing; the
        // toolbar save callback does the same steps in the opposite order.
        super.onBackPressed();
        finishAction.run();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Back keeps its normal handling so the screen can be left. Every other event, down and up
        // alike, is consumed and recorded, and the duplicate check in recordKey keeps one press
        // from being added twice.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return super.dispatchKeyEvent(ev);
        else
            recordKey(ev);

        return true;
    }

    /**
     * Start time of the current capture sequence, set only when a new sequence begins.
     */
    private long lastKeyTime;

    private void recordKey(KeyEvent ev) {
        final long nowTime = System.currentTimeMillis();
        // Keys join the sequence while they fall within 1000 ms of its first key. A first key at
        // 5000 clears the list and sets lastKeyTime to 5000. A key at 5600 is appended, since 5000
        // < 4600 is false. A key at 6200 starts over, since 5000 < 5200.
        if (lastKeyTime < nowTime - 1000) {
            lastKeyTime = nowTime;
            // clear previously captured key sequence if pause was too long
            capturedKeys.clear();
        }

        final int keyCode = ev.getKeyCode();
        // A repeated code is ignored and does not redraw, so the list holds distinct codes in
        // first-press order.
        if (!capturedKeys.contains(keyCode)) {
            capturedKeys.add(keyCode);
            updateView.run();
        }
    }

    @Override
    public String getSecondaryText() {
        return "SETTINGS_KEY_CAPTURE";
    }
}
