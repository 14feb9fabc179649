/*
 * Hosts the debug properties settings fragment in a themed window without an action bar. onCreate
 * applies the current theme from LibCore before super.onCreate. It then inflates activity_settings
 * and adds a DebugPropertiesFragment under FRAGMENT_TAG, which getSettingsFragment later looks up.
 */
package pl.galnovex.common.settings.general;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.core.theme.Theme;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.DebugPropertiesFragment;
import unnamed.SystemBarsController;
import unnamed.ThemeResolver;
import unnamed.LibCore;
import unnamed.WindowUtils;

public final class DebugPropertiesPreferenceActivity extends BaseAppCompatActivity {
    public final String FRAGMENT_TAG = "settings_fragment";

    /**
     * Weighted sum of the channels scaled to 0–1. White gives 1.0 and pure green 0.7152, both
     * light, while pure red gives 0.2126, which counts as dark.
     */
    private final boolean isLightColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        return ((((double) Color.blue(color)) / 255.0d) * 0.0722d) + (((((double) red) / 255.0d) * 0.2126d) + ((((double) green) / 255.0d) * 0.7152d)) > 0.5d;
    }

    public final DebugPropertiesFragment getSettingsFragment() {
        // Returns null until the transaction added in onCreate has been executed.
        return (DebugPropertiesFragment) getSupportFragmentManager().findFragmentByTag(this.FRAGMENT_TAG);
    }

    @Override
    public String getPrimaryText() {
        return "/settings/debug-properties";
    }

    @Override
    public String getSecondaryText() {
        return "DebugProperties";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager themeSettings = LibCore.getInstance().getThemeSettings();
        // With no theme manager or no current theme, the activity keeps its default theme and
        // window colors.
        if (themeSettings != null) {
            Theme theme = themeSettings.getTheme();
            if (theme != null) {
                // setTheme must run before super.onCreate and setContentView for the theme to
                // reach the inflated views.
                setTheme(ThemeResolver.INSTANCE.resolve(theme.id()));
                applyThemeToWindow(theme);
            }
        }
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.activity_settings);
        WindowUtils.setDecorFitsSystemWindows(getWindow(), true);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new DebugPropertiesFragment(), this.FRAGMENT_TAG).commit();
        }
    }

    public final void applyThemeToWindow(Theme theme) {
        int sdkVersion = Build.VERSION.SDK_INT;
        SystemBarsController controller = WindowUtils.create(getWindow(), getWindow().getDecorView());
        int bg = theme.getColors().getBackgroundColor();
        // A light background requests dark system bar icons, and a dark one requests light icons.
        boolean lightStatus = isLightColor(bg);
        controller.setAppearanceLightStatusBars(lightStatus);
        // The navigation bar icon appearance is applied only from API 26; the status bar one is
        // always set.
        if (sdkVersion >= 26) {
            controller.setAppearanceLightNavigationBars(lightStatus);
        }
        getWindow().setStatusBarColor(bg);
        getWindow().setNavigationBarColor(bg);
    }
}
