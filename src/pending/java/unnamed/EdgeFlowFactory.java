package unnamed;

public final class EdgeFlowFactory implements ObjectProvider<MapController2> {
    /**
     * Receives the provider itself, not a resolved controller; the result is null-checked.
     */
    public static MapController2 create(Provider5<ColorModeController> colorModeControllerProvider) {
        return Providers.checkNotNull(
                ComponentFactory5.provideMapController(colorModeControllerProvider));
    }
}
