/*
 * Interface for a renderable handle exposing stream surfaces, surface info, a timestamp and
 * readiness.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;

public interface RenderState extends Renderable, Handle {

    Map<StreamId, Surface> getSurfaces();

    RequestListener getSurfaceInfo();

    long getTimestamp();

    boolean isReady();
}
