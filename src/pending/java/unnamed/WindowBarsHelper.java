/*
 * Colors an Android window's status and navigation bars and picks their light or dark icon style,
 * with applySystemBars driving the other methods. The boolean z selects edge-to-edge mode. Content
 * then draws behind the bars, which turn transparent, except that below API 27 the navigation bar
 * stays partly colored.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Window;

public class WindowBarsHelper {
    public static void setLightStatusBar(Window window, boolean z) {
        WindowUtils.create(window, window.getDecorView()).setLightStatusBar(z);
    }

    /**
     * True when the color is light, or when it is exactly 0 and the given background lightness is
     * true; callers pass the result to the light-bar icon setters.
     */
    public static boolean isDark(int i, boolean z) {
        return ThemeColors2.isLight(i) || (i == 0 && z);
    }

    public static void applySystemBars(Window window, boolean z, Integer num, Integer num2) {
        // A null or 0 background color counts as unset and falls back to the theme's
        // colorBackground, or the default given to resolveColorOr.
        boolean z2 = num == null || num.intValue() == 0;
        boolean z3 = num2 == null || num2.intValue() == 0;
        if (z2 || z3) {
            int resolveColorOr = ThemeColors2.resolveColorOr(window.getContext(), android.R.attr.colorBackground, -16777216);
            if (z2) {
                num = Integer.valueOf(resolveColorOr);
            }
            if (z3) {
                num2 = Integer.valueOf(resolveColorOr);
            }
        }
        WindowUtils.setDecorFitsSystemWindows(window, !z);
        int statusBarColor = getStatusBarColor(window.getContext(), z);
        int navigationBarColor = getNavigationBarColor(window.getContext(), z);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        // For a transparent bar, the icon style follows the background color behind it rather than
        // the bar color.
        setLightStatusBar(window, isDark(statusBarColor, ThemeColors2.isLight(num)));
        setLightNavigationBar(window, isDark(navigationBarColor, ThemeColors2.isLight(num2)));
    }

    public static int getStatusBarColor(Context context, boolean z) {
        return z ? 0 : ThemeColors2.resolveColorOr(context, android.R.attr.statusBarColor, -16777216);
    }

    public static int getNavigationBarColor(Context context, boolean z) {
        // Edge-to-edge below API 27 passes the theme's navigation bar color through withAlpha with
        // 128 instead of returning 0.
        if (z && Build.VERSION.SDK_INT < 27) {
            return ColorUtils3.withAlpha(ThemeColors2.resolveColorOr(context, android.R.attr.navigationBarColor, -16777216), 128);
        }
        if (z) {
            return 0;
        }
        return ThemeColors2.resolveColorOr(context, android.R.attr.navigationBarColor, -16777216);
    }

    public static void setLightNavigationBar(Window window, boolean z) {
        WindowUtils.create(window, window.getDecorView()).setLightNavigationBar(z);
    }
}
