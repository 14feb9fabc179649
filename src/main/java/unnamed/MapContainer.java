package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import pl.galnovex.common.map.multitouch.MapController;

/**
 * The one map view of the app as the native tasks see it: its controller, whether the map is
 * loaded, shown and enabled, whether it is moving (inertia, rotation), and the render options.
 * getSettings() and getMapSettings() hand out the same instance.
 */
public final class MapContainer {

    private static final MapContainer instance = new MapContainer();
    private static final MapEventListeners mapEvents = new MapEventListeners();
    /** Hands each rendered frame and its navigation info to the map event listeners. */
    private static final ScheduledTaskHandler renderer = new ScheduledTaskHandler(mapEvents);

    private volatile MapController controller;
    private volatile boolean mapLoaded;
    private volatile boolean mapReady;
    private volatile boolean mapVisible;
    private volatile boolean enabled = true;
    private volatile boolean interactionEnabled = true;
    private volatile boolean dirty;
    private volatile boolean running;
    private volatile boolean navigating;
    private volatile boolean skipFrame;
    private volatile boolean forceRender;
    private volatile boolean simplifiedRender;
    private volatile boolean smoothZoomEnabled;
    private volatile boolean rotationLocked;
    private volatile boolean navigationEnabled;
    private volatile float rotation;
    private volatile float speed;
    private volatile int width;
    private volatile int height;
    private volatile float density;

    private MapContainer() {
    }

    public static MapContainer getInstance() {
        return instance;
    }

    public static MapContainer getSettings() {
        return instance;
    }

    public static MapContainer getMapSettings() {
        return instance;
    }

    /** The listeners of the map's frame and navigation callbacks. */
    public static MapEventListeners getMapEvents() {
        return mapEvents;
    }

    /** The renderer every MapRenderTask reports its frame to. */
    public static ScheduledTaskHandler getRenderer() {
        return renderer;
    }

    /** Size of the surface the map is drawn on. */
    public static void setSize(int width, int height, float density) {
        instance.width = width;
        instance.height = height;
        instance.density = density;
    }

    public MapController getController() {
        return controller;
    }

    public MapController getMapController() {
        return controller;
    }

    public void setController(MapController controller) {
        this.controller = controller;
    }

    public void setMapLoaded(boolean mapLoaded) {
        this.mapLoaded = mapLoaded;
    }

    public boolean hasMap() {
        return mapLoaded;
    }

    /** The map is shown and ready again. */
    public void show() {
        mapVisible = true;
        mapReady = true;
    }

    public void clearMapReady() {
        mapReady = false;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public void setMapVisible(boolean mapVisible) {
        this.mapVisible = mapVisible;
    }

    public boolean isPaused() {
        return !mapVisible;
    }

    public boolean isInBackground() {
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMapEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether a frame can be drawn: the map is loaded, ready and enabled. */
    public boolean isRenderable() {
        return mapLoaded && mapReady && enabled;
    }

    public void setInteractionEnabled(boolean interactionEnabled) {
        this.interactionEnabled = interactionEnabled;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The map is changing (moved by inertia or dirtied), so every frame must be drawn. */
    public boolean isBusy() {
        return dirty || running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void stop() {
        running = false;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    public void setSkipFrame(boolean skipFrame) {
        this.skipFrame = skipFrame;
    }

    public boolean isForceRenderEnabled() {
        return forceRender;
    }

    /** Sets the force-render flag (RouteReceiver clears it once a route result has come). */
    public void setValue(boolean forceRender) {
        this.forceRender = forceRender;
    }

    public boolean isSimplifiedRender() {
        return simplifiedRender;
    }

    public void setSmoothZoomEnabled(boolean smoothZoomEnabled) {
        this.smoothZoomEnabled = smoothZoomEnabled;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
    }

    /** Applies the pending options: a map moved by smooth zoom must be drawn again. */
    public void refresh() {
        if (smoothZoomEnabled) {
            dirty = true;
        }
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setRotationLocked(boolean rotationLocked) {
        this.rotationLocked = rotationLocked;
    }

    public void clearRotation() {
        rotation = 0f;
        rotationLocked = false;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
