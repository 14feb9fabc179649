/*
 * Creates an Android Surface bound to the given SurfaceControl.
 */
package unnamed;

import android.view.Surface;
import android.view.SurfaceControl;

public final class SurfaceFactory {

    public static Surface createSurface(SurfaceControl control) {
        return new Surface(control);
    }
}
