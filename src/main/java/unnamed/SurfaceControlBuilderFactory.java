/*
 * Returns a new, unconfigured SurfaceControl.Builder on every call to create.
 */
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceControlBuilderFactory {
    public static SurfaceControl.Builder create() {
        return new SurfaceControl.Builder();
    }
}
