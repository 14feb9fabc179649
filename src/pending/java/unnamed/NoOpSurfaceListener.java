package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Does nothing beyond rejecting null arguments. It is shared through the single INSTANCE.
 */
public final class NoOpSurfaceListener implements DeferrableSurfaceListener {
    public static final NoOpSurfaceListener INSTANCE = new NoOpSurfaceListener();

    @Override
    public void onSurfaceAttached(int attachedCount, DeferrableSurface deferrableSurface, ComponentScope parentScope) {
        Preconditions6.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        Preconditions6.checkNotNullParameter(parentScope, "graph");
    }

    @Override
    public void onSurfaceClosed(DeferrableSurface deferrableSurface) {
        Preconditions6.checkNotNullParameter(deferrableSurface, "deferrableSurface");
    }

    @Override
    public void onEmpty() {
    }
}
