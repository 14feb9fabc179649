package unnamed;

public final class CameraViewModelFactory implements ObjectProvider<PanelEngineController> {
    /**
     * Creates the main screen channel from the config.
     */
    public static PanelEngineController create(PanelEngineConfig panelEngineConfig) {
        return Wrappers.requireNonNull(MapChannelFactory.Companion.createMainScreenChannel(panelEngineConfig));
    }
}
