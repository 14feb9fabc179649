/*
 * Each call returns a new SurfaceControl.Transaction, which the caller then applies and closes.
 */
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceTransactions {

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
