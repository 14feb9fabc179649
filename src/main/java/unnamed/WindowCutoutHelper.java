/*
 * Sets the display cutout mode directly on the given window layout parameters.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowCutoutHelper {
    public static void setDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

}
