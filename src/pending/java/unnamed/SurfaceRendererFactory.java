/*
 * Creates a capture session from a cancellation registration and from surfaces keyed by stream and
 * by output.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;

public interface SurfaceRendererFactory {
    CaptureSession<?, ?> createRenderer(
            Cancellable creationRegistration,
            Map<StreamId, ? extends Surface> streamSurfaces,
            Map<OutputId, ? extends Surface> outputSurfaces
    );
}
