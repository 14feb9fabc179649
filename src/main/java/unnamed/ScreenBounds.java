/*
 * Returns the screen bounds as a Rect, picking the window-metrics API on Android R and newer and
 * the display's real size on older releases.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class ScreenBounds {

    public static Rect getScreenBounds(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ModernImpl.getCurrentBounds(wm);
        } else {
            return LegacyImpl.getRealBounds(wm);
        }
    }

    /**
     * Used before API 30, where getCurrentWindowMetrics does not exist.
     */
    public static class LegacyImpl {
        public static Rect getRealBounds(WindowManager wm) {
            Display display = wm.getDefaultDisplay();
            Point displayPoint = new Point();
            display.getRealSize(displayPoint);
            // left and top stay 0, so a 1080x2400 real size gives Rect(0, 0, 1080, 2400).
            Rect bounds = new Rect();
            bounds.right = displayPoint.x;
            bounds.bottom = displayPoint.y;
            return bounds;
        }
    }

    public static class ModernImpl {
        public static Rect getCurrentBounds(WindowManager wm) {
            // Takes the bounds from the current window metrics rather than from the Display.
            return wm.getCurrentWindowMetrics().getBounds();
        }
    }
}
