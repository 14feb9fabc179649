package unnamed;

/**
 * Sets the engine's map drawing flag on the native thread: on while a searched place is being put
 * on the map, off once it is shown.
 */
public class MapDrawingFlagTask extends AbstractNativeTask {

    public final boolean isEnabled;

    public MapDrawingFlagTask(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public void runInNativeThread() {
        setMapDrawingFlag(isEnabled);
    }

    private native static void setMapDrawingFlag(boolean isEnabled);
}
