/*
 * Sets an Activity's theme from the ThemeManager's current theme, turning the ThemeId into a
 * resource id through ThemeResolver.resolveResId. When there is no theme, applyTheme does nothing
 * and getCurrentThemeResId returns 0.
 */
package pl.galnovex.core.theme;

import android.app.Activity;

import unnamed.ThemeResolver;

public class ThemeApplier {

    public Activity activity;
    public ThemeManager themeManager;

    public ThemeApplier(Activity activity, ThemeManager themeManager) {
        this.activity = activity;
        this.themeManager = themeManager;
    }

    public final void applyTheme(Theme theme) {
        if (theme != null) {
            // Activity.setTheme only affects views inflated afterwards, so this call belongs
            // before setContentView.
            this.activity.setTheme(getThemeResId(theme));
        }
    }

    public final int getThemeResId(Theme theme) {
        return ThemeResolver.INSTANCE.resolveResId(theme.id());
    }

    public void applyCurrentTheme() {
        applyTheme(this.themeManager.getTheme());
    }

    public int getCurrentThemeResId() {
        if (this.themeManager.getTheme() != null) {
            return getThemeResId(this.themeManager.getTheme());
        }
        return 0;
    }

    public ThemeManager getThemeManager() {
        return this.themeManager;
    }
}
