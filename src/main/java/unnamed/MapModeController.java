package unnamed;

/**
 * The engine's map showing mode (one map shown on its own, AutoMapaWrapper.setMapShowingMode):
 * a point from the voice search is shown only after that mode is switched off.
 */
public final class MapModeController {
    public final AutoMapaWrapper autoMapaWrapper;

    public MapModeController(AutoMapaWrapper autoMapaWrapper) {
        this.autoMapaWrapper = autoMapaWrapper;
    }

    public boolean isActive() {
        return autoMapaWrapper.isMapShowingMode();
    }

    public void deactivate() {
        autoMapaWrapper.setMapShowingMode(false);
    }
}
