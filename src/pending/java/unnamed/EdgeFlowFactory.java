/*
 * Gets the map controller from ComponentFactory5 using the colour mode provider, and throws rather
 * than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EdgeFlowFactory implements ObjectProvider<MapController2> {
    public static MapController2 create(Provider5<ColorModeController> colorModeControllerProvider) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.provideMapController(colorModeControllerProvider));
    }
}
