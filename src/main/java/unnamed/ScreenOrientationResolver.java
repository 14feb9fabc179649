/*
 * Classifies the screen into a ScreenOrientation value. It combines the portrait or landscape flag
 * from the resource configuration with the rotation of the default display.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

public class ScreenOrientationResolver {

    public final Context context;

    public ScreenOrientationResolver(Context context) {
        this.context = context;
    }

    @SuppressLint("SwitchIntDef")
    public ScreenOrientation resolveOrientation() {
        // Assumes the context can supply the window service, since the result is cast and used
        // without a null check.
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation = windowManager.getDefaultDisplay().getRotation();

        // Rotations 0 and 90 give PortraitUp or LandscapeLeft, and 180 and 270 give PortraitDown
        // or LandscapeRight. For example, landscape at ROTATION_270 yields LandscapeRight.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_90 ? ScreenOrientation.PortraitUp : ScreenOrientation.PortraitDown;
            case Configuration.ORIENTATION_LANDSCAPE:
                return displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_90 ? ScreenOrientation.LandscapeLeft : ScreenOrientation.LandscapeRight;
            // Any other configuration orientation yields Unknown, whatever the rotation.
            default:
                return ScreenOrientation.Unknown;
        }
    }
}
