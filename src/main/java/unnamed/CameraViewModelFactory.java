/*
 * A static provider that builds the main-screen map channel from the panel engine config and
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CameraViewModelFactory implements ObjectProvider<PanelEngineController> {
    public static PanelEngineController create(PanelEngineConfig panelEngineConfig) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createMainScreenChannel(panelEngineConfig));
    }
}
