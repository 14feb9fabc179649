/*
 * Sets Android status and navigation bar colors and edge-to-edge drawing for activities, keeping a
 * static set of activities already switched to edge-to-edge. The enable methods add an activity to
 * that set and make the bars transparent. After that, the two color-apply methods skip that
 * activity so they leave its transparent bars alone, until unregisterActivity removes it. Below
 * API 30 the persistent variants also post delayed re-applications on the decor view. The logic
 * branches on SDK version: 30 and up uses an insets controller, and older versions use window
 * flags and system UI visibility bits.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeToEdgeHelper {
    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();
    /**
     * Shared by every call on the singleton. Only add, contains and remove are used on it.
     */
    public static final Set<Activity> edgeToEdgeActivities = new LinkedHashSet<>();
    public static final Logger4 logger = null;

    /**
     * Does nothing for activities in the edge-to-edge set. Otherwise it colors the status bar,
     * clamping the color only when isEdgeToEdgeSupported is false, and then sets the status bar
     * appearance from the color's lightness.
     */
    public final void applyStatusBarColor(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if (!edgeToEdgeActivities.contains(activity)) {
            window.setStatusBarColor(getEdgeToEdgeColor(i));
            Intrinsics.checkNotNull(window);
            applyNavigationBarStyle(window, i);
        }
    }

    /**
     * Does nothing for activities in the edge-to-edge set. Below API 26 the color is clamped
     * darker and the bar appearance is not touched, because applyNavigationBarTransparency
     * requires API 26.
     */
    public final void applyNavigationBarColor(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if (!edgeToEdgeActivities.contains(activity)) {
            window.setNavigationBarColor(getNavigationBarColor(i));
            Intrinsics.checkNotNull(window);
            applyNavigationBarTransparency(window, i);
        }
    }

    public final int getEdgeToEdgeColor(int i) {
        return isEdgeToEdgeSupported() ? i : clampDarkColor(i);
    }

    public final int getNavigationBarColor(int i) {
        return Build.VERSION.SDK_INT >= 26 ? i : clampDarkColor(i);
    }

    // Limits the HSL lightness of light colors to 0.4
    public final int clampDarkColor(int i) {
        // Colors that are not light pass through. A light color keeps its hue and saturation, and
        // only the lightness is lowered. For example, white with HSL lightness 1.0 comes back with
        // lightness 0.4, a mid gray.
        if (!isLightColor(i)) {
            return i;
        }
        float[] fArr = {0.0f, 0.0f, 0.0f};
        ColorUtils3.colorToHsl(i, fArr);
        if (fArr[2] <= 0.4f) {
            return i;
        }
        fArr[2] = 0.4f;
        return ColorUtils3.hslToRgb(fArr);
    }

    public final boolean isLightColor(int i) {
        // The 0.5 threshold on ColorUtils3.luminance decides light versus dark for both clamping
        // and bar appearance.
        return ColorUtils3.luminance(i) >= 0.5d;
    }

    public final void applyNavigationBarStyle(Window window, int i) {
        if (isEdgeToEdgeSupported()) {
            enableDrawSystemBarBackgrounds(window);
            window.clearFlags(67108864);
            SystemBarsController create = WindowUtils.create(window, window.getDecorView());
            Intrinsics.checkNotNullExpressionValue(create, "getInsetsController(...)");
            // Light appearance is turned on exactly when the bar color counts as light, so the
            // setting follows the color passed in.
            create.setAppearanceLightStatusBars(isLightColor(i));
        }
    }

    public final void applyNavigationBarTransparency(Window window, int i) {
        if (hasInsetsController()) {
            enableDrawSystemBarBackgrounds(window);
            window.clearFlags(134217728);
            SystemBarsController create = WindowUtils.create(window, window.getDecorView());
            Intrinsics.checkNotNullExpressionValue(create, "getInsetsController(...)");
            create.setAppearanceLightNavigationBars(isLightColor(i));
        }
    }

    /**
     * From API 30, it stops the decor from fitting system windows, makes both bars transparent and
     * turns light appearance off on both bars. Below 30, it changes window flags and ORs
     * visibility bits into the decor view. The activity is added to the set on both paths before
     * anything else changes.
     */
    public final void enableEdgeToEdge(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            edgeToEdgeActivities.add(activity);
            Window window = activity.getWindow();
            WindowUtils.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            SystemBarsController create = WindowUtils.create(window, window.getDecorView());
            Intrinsics.checkNotNullExpressionValue(create, "getInsetsController(...)");
            create.setAppearanceLightStatusBars(false);
            create.setAppearanceLightNavigationBars(false);
            return;
        }
        edgeToEdgeActivities.add(activity);
        Window window2 = activity.getWindow();
        // The current bits are read first so the new bits are added to them rather than replacing
        // earlier visibility settings.
        int systemUiVisibility = window2.getDecorView().getSystemUiVisibility();
        window2.addFlags(Integer.MIN_VALUE);
        window2.clearFlags(67108864);
        window2.clearFlags(134217728);

        if (i >= 26) {
            WindowUtils.setDecorFitsSystemWindows(window2, false);
            View decorView = window2.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            decorView.setFitsSystemWindows(false);
            window2.getDecorView().setSystemUiVisibility(systemUiVisibility | 256 | 1024 | 512);
            window2.setStatusBarColor(0);
            window2.setNavigationBarColor(0);
        } else {
            window2.getDecorView().setSystemUiVisibility(systemUiVisibility | 256 | 1024);
            window2.setStatusBarColor(0);
        }
        if (i >= 29) {
            window2.setNavigationBarContrastEnforced(false);
        }
        // Requests new insets and a layout pass so the changed fitting and visibility bits reach
        // the view tree.
        window2.getDecorView().requestApplyInsets();
        window2.getDecorView().requestLayout();
    }

    /**
     * Below API 30, it applies once and then posts 15 re-applications at 200 ms steps. Attempts 1
     * to 15 run at 200, 400, and so on up to 3000 ms after the call. At API 30 and above it
     * applies only once.
     */
    public final void enableEdgeToEdgePersistent(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("enableEdgeToEdgePersistent: SDK=" + i);
            }
            enableEdgeToEdge(activity);
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            for (int i2 = 1; i2 < 16; i2++) {
                final int i3 = i2;
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reapplyEdgeToEdge(i3, activity);
                    }
                }, ((long) i2) * 200);
            }
            return;
        }
        enableEdgeToEdge(activity);
    }

    /**
     * Differs from enableEdgeToEdge on its pre-30 path. There it sets the navigation bar bit and
     * transparent color on every version, not only from API 26, and it logs the SDK level.
     */
    public final void enableFullEdgeToEdge(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = Build.VERSION.SDK_INT;
        edgeToEdgeActivities.add(activity);
        Window window = activity.getWindow();
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("enableFullEdgeToEdge: SDK=" + i);
        }
        if (i >= 30) {
            WindowUtils.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            SystemBarsController insetsController = WindowUtils.create(window, window.getDecorView());
            Intrinsics.checkNotNullExpressionValue(insetsController, "getInsetsController(...)");
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
            return;
        }
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.clearFlags(134217728);
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.getDecorView().setFitsSystemWindows(false);
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | 0 | 256 | 512 | 1024);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        if (i >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
        window.getDecorView().requestApplyInsets();
        window.getDecorView().requestLayout();
    }

    /**
     * Below API 30, it applies once and then posts two re-applications. Attempt 0 has a 0 ms
     * delay, so it runs on a later pass of the decor view's message queue, and attempt 1 runs at
     * 500 ms.
     */
    public final void enableFullEdgeToEdgePersistent(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("enableFullEdgeToEdgePersistent: SDK=" + i);
            }
            enableFullEdgeToEdge(activity);
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            for (int i2 = 0; i2 < 2; i2++) {
                final int i3 = i2;
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reapplyFullEdgeToEdge(i3, activity);
                    }
                }, ((long) i2) * 500);
            }
            return;
        }
        enableFullEdgeToEdge(activity);
    }

    /**
     * An activity stays in the static set until this is called, so the color-apply methods keep
     * skipping it until then.
     */
    public final void unregisterActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        edgeToEdgeActivities.remove(activity);
    }

    public static final void reapplyEdgeToEdge(int i, Activity activity) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("enableEdgeToEdgePersistent: Re-applying attempt " + i);
        }
        INSTANCE.enableEdgeToEdge(activity);
    }

    public static final void reapplyFullEdgeToEdge(int i, Activity activity) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("enableFullEdgeToEdgePersistent: Re-applying attempt " + i);
        }
        INSTANCE.enableFullEdgeToEdge(activity);
    }

    /**
     * Gates the navigation bar appearance change to API 26 and above.
     */
    public final boolean hasInsetsController() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * This returns a constant true, so getEdgeToEdgeColor never clamps and applyNavigationBarStyle
     * always proceeds.
     */
    public final boolean isEdgeToEdgeSupported() {
        return true;
    }

    public final void enableDrawSystemBarBackgrounds(Window window) {
        window.addFlags(Integer.MIN_VALUE);
    }
}
