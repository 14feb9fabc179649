/*
 * Cycles through six color-mode steps, alternating night with day, and each day step also stores
 * its own day theme. Each call picks the mode for cycleIndex and advances the index. It then
 * stores the mode and a user-choice code in preferences and posts a NightDaySwitchTask carrying
 * the listener's theme.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import pl.galnovex.common.settings.SettingsValues;

/**
 * Helper class to cycle through color modes.
 */
public class ColorModeToggle {
    public static final String TAG = LogUtils2.tagFor(ColorModeToggle.class);

    /**
     * Position in the cycle, 0 to 5. Any other value takes the switch default and behaves like 0.
     */
    public int cycleIndex = 0;
    public ThemeController2 listener;

    public ColorModeToggle(ThemeController2 listener) {
        this.listener = listener;
    }

    public void cycleColorMode() {
        String selectedColorsMode;
        Context appContext = AppBase.getAppCtx();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(appContext);

        // Even indices pick night. Odd ones pick day and first store a day theme: 1 light, 3 dark,
        // 5 navy blue.
        switch (cycleIndex) {
            default:
            case 0:
                selectedColorsMode = ColorsMode.NIGHT.getCodeName();
                break;
            case 1:
                selectedColorsMode = ColorsMode.DAY.getCodeName();
                PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalDayThemeKey, appContext.getString(R.string.aam_settings_general_day_theme_value_light));
                break;
            case 2:
                selectedColorsMode = ColorsMode.NIGHT.getCodeName();
                break;
            case 3:
                selectedColorsMode = ColorsMode.DAY.getCodeName();
                PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalDayThemeKey, appContext.getString(R.string.aam_settings_general_day_theme_value_dark));
                break;
            case 4:
                selectedColorsMode = ColorsMode.NIGHT.getCodeName();
                break;
            case 5:
                selectedColorsMode = ColorsMode.DAY.getCodeName();
                PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalDayThemeKey, appContext.getString(R.string.aam_settings_general_day_theme_value_navy_blue));
                break;
        }
        // Wraps after the last step, so a call at index 5 sets it back to 0 and the next call
        // gives night.
        cycleIndex = (cycleIndex + 1) % 6;
        PreferenceStore2.putValue("amOptionColorMode", selectedColorsMode);
        PreferenceStore2.putValue("amOptionColorModeUserChoice", NightDaySwitchTask.UserChoice.CHOSEN.getCode());
        // Posted only after the preference writes, so the task is created once the new mode and
        // choice are stored.
        EventBus2.getDefault().post(new NightDaySwitchTask(PreferenceManager.getDefaultSharedPreferences(appContext), false, true, listener.theme));
    }
}
