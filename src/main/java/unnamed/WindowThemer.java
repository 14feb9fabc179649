package unnamed;

import android.animation.ValueAnimator;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import pl.galnovex.core.theme.Theme;

/**
 * System bars of the themed screens: edge-to-edge layout, and the bar colours of a theme.
 */
public final class WindowThemer {
    public static final WindowThemer INSTANCE = new WindowThemer();

    /**
     * Lays the content out behind the system bars; the screen handles the insets itself.
     */
    public final void applyEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /**
     * Sets the status and navigation bar colours of the theme, with dark bar icons on light
     * colours. With animate the bars fade from their current colours.
     */
    public final void applyTheme(Window window, Theme theme, boolean animate) {
        int statusBarColor = theme.getColors().getStatusBarColor();
        int navigationBarColor = theme.getColors().getNavigationColor();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(ColorUtils.calculateLuminance(statusBarColor) >= 0.5d);
        controller.setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(navigationBarColor) >= 0.5d);
        if (!animate) {
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
            return;
        }
        int fromStatusBarColor = window.getStatusBarColor();
        int fromNavigationBarColor = window.getNavigationBarColor();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            window.setStatusBarColor(ColorUtils.blendARGB(fromStatusBarColor, statusBarColor, fraction));
            window.setNavigationBarColor(ColorUtils.blendARGB(fromNavigationBarColor, navigationBarColor, fraction));
        });
        animator.start();
    }
}
