/*
 * Switches the map colour mode from a mode name. On the native thread it translates the name,
 * loads the matching colour file, stores the mode in the paint registry and, when a theme manager
 * was given, applies the night theme for NIGHT and the day theme for every other mode.
 */
package pl.galnovex.common.map.task.settings;

import android.text.TextUtils;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.map.task.NightDaySwitchTask;

import pl.galnovex.core.theme.ThemeManager;
import unnamed.ClassTag;

public class MapColorsModeChangedTask extends SettingsChangedMapConfigurationTask
{
    private final String stringColorMode;

    private ThemeManager changeThemeUseCase;

    public MapColorsModeChangedTask(String stringColorMode, ThemeManager changeThemeUseCase)
    {
        this.stringColorMode = stringColorMode;
        this.changeThemeUseCase = changeThemeUseCase;
    }

    @Override
    public void runInNativeThread()
    {
        // TextUtils.isEmpty is true for both null and empty, so either makes the task do nothing.
        if (!TextUtils.isEmpty(stringColorMode))
        {
            ColorsMode colorsMode = ColorsMode.translateFromName(stringColorMode);

            // Colours are loaded and the registry updated before the theme, and these two steps
            // run even without a theme manager.
            GpsStateAwareApplication.getAutoMapa().loadColors(colorsMode.getFile());

            NightDaySwitchTask.PaintRegistry.getInstance().setColorsMode(colorsMode);

            // A null theme manager leaves the app theme unchanged while the map colours still
            // switch.
            if (changeThemeUseCase != null)
            {
                if (colorsMode.equals(ColorsMode.NIGHT))
                {
                    changeThemeUseCase.applyNightTheme();
                }
                else
                {
                    changeThemeUseCase.applyDayTheme();
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return super.toString() + ": stringColorMode=" + stringColorMode;
    }

    static
    {
        ClassTag.of(MapColorsModeChangedTask.class);
    }
}
