package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;

/**
 * Whether the app is in the foreground (may start activities), and the fullscreen mode of a
 * screen.
 */
public final class ForegroundChecker {

    /** Set on devices where the app always counts as foreground (2-DIN head units). */
    private static volatile boolean alwaysForeground;

    private ForegroundChecker() {
    }

    public static void setForeground(boolean foreground) {
        alwaysForeground = foreground;
    }

    /** True when this process is the foreground (or a visible) one. */
    public static boolean isInForeground(Context context) {
        if (alwaysForeground) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    /** Hides the status bar, and the navigation bar too when asked; a swipe shows them for a while. */
    public static void enterFullscreen(Activity activity, boolean hideNavigationBar) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(hideNavigationBar ? WindowInsetsCompat.Type.systemBars() : WindowInsetsCompat.Type.statusBars());
    }

    public static void exitFullscreen(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .show(WindowInsetsCompat.Type.systemBars());
    }
}
