package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Utility for controlling whether window content fits the system windows on different Android versions.
 *
 * <p>This class provides a compatibility layer that handles API level differences
 * (API 35+, 30+, and older).
 *
 * <p>Also includes a factory for creating {@link SystemBarsController} instances.
 */
public final class WindowUtils {

    /**
     * Creates a new system bars controller for the given window and view.
     *
     * @param window the window to control system bars for
     * @param view the view passed to the controller
     * @return a new SystemBarsController instance
     */
    public static SystemBarsController create(Window window, View view) {
        return new SystemBarsController(window, view);
    }

    /**
     * Sets whether the decor view should fit the system windows.
     *
     * <p>It automatically uses the appropriate implementation based on the Android version.
     *
     * @param window the window to configure
     * @param decorFit true to fit the system windows, false to draw under them
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFit) {
        // The newest level is checked first, so each branch only runs where its calls exist.
        // Window.setDecorFitsSystemWindows needs API 30.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowApi35.apply(window, decorFit);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowApi30.apply(window, decorFit);
        } else {
            WindowLegacy.apply(window, decorFit);
        }
    }

    /**
     * Implementation for API 35 and later.
     */
    public static class WindowApi35 {
        public static void apply(Window window, boolean decorFit) {
            // From API 35 only the window call is made, and visibility flags are left untouched.
            window.setDecorFitsSystemWindows(decorFit);
        }
    }

    /**
     * Implementation for API 30 to 34 using the stable-layout flag and the window API.
     */
    public static class WindowApi30 {
        public static void apply(Window window, boolean decorFit) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only LAYOUT_STABLE is toggled, cleared to fit and set to draw under the bars. All
            // other bits are kept.
            int newFlags = decorFit
                    ? (flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    : (flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            decorView.setSystemUiVisibility(newFlags);
            window.setDecorFitsSystemWindows(decorFit);
        }
    }

    /**
     * Legacy implementation (API < 30) using only system UI visibility flags.
     */
    public static class WindowLegacy {
        public static void apply(Window window, boolean decorFit) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Below API 30 only visibility flags exist. Drawing under the bars sets all three
            // layout flags, and fitting clears all three, keeping other bits.
            int newFlags = decorFit
                    ? (flags & ~(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE))
                    : (flags | (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

            decorView.setSystemUiVisibility(newFlags);
        }
    }
}
