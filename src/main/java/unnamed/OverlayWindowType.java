package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * The window type for views drawn over other apps on this Android version.
 */
public final class OverlayWindowType {

    @SuppressWarnings("deprecation")
    public static int getOverlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
