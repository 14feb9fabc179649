package unnamed;

/**
 * Reads the POI search window's start configuration on the engine's thread and hands it to the
 * screen on the main thread.
 */
public class PoiInitializer {
    public final ScreenCallbacks callbacks;

    public PoiInitializer(ScreenCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void initialize() {
        EventBus2.getInstance().execute(new PoiInitTask(), task -> LibCore.postMain(() -> callbacks.onInitConfig(task.getResult())));
    }
}
