/*
 * Extends FrameOutput with a method that hands over an Android Surface.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceCallback extends FrameOutput {
    void setSurface(Surface surface);
}
