/*
 * Shared stateless DeferrableSurfaceListener whose callbacks do nothing except reject null
 * arguments, so callers can use it where a listener is required but no reaction is wanted.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpSurfaceListener implements DeferrableSurfaceListener {
    public static final NoOpSurfaceListener INSTANCE = new NoOpSurfaceListener();

    @Override
    public void onSurfaceAttached(int attachedCount, DeferrableSurface deferrableSurface, ComponentScope parentScope) {
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        // The check reports a null parentScope under the name graph.
        Intrinsics.checkNotNullParameter(parentScope, "graph");
    }

    @Override
    public void onSurfaceClosed(DeferrableSurface deferrableSurface) {
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
    }

    @Override
    public void onEmpty() {
    }
}
