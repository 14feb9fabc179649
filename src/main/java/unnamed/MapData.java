package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.NavigationPoint;

/**
 * The map state of one frame: what the native tasks of the frame changed (the GUI pan and scroll
 * offsets they merged, the location) and what was read back from the engine (the navigation
 * point). The executor hands one instance from task to task; the render task draws it, gives the
 * view a copy (getRenderMap) and starts the next frame with createEmpty().
 */
public class MapData {

    private static final AtomicLong frames = new AtomicLong();

    private final long handle;
    private boolean loaded;
    private boolean dirty;
    private long frameTime;
    private int backgroundColor;
    private float guiOffsetX;
    private float guiOffsetY;
    private float scrollOffsetX;
    private float scrollOffsetY;
    private GeoPoint location;
    private NavigationPoint navigationPoint;

    private MapData(long handle) {
        this.handle = handle;
    }

    public static MapData createEmpty() {
        return new MapData(frames.incrementAndGet());
    }

    /** Number of the frame this state belongs to. */
    public long getHandle() {
        return handle;
    }

    /** Whether the state was read from the engine since it was created or reset. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the navigation point back from the engine; call it on the native thread. */
    public void refresh() {
        navigationPoint = Automapa.isNavigationPointOnMap() ? Automapa.getCurrentNavigationPoint() : null;
        loaded = true;
    }

    public void reset() {
        loaded = false;
        dirty = false;
        guiOffsetX = guiOffsetY = scrollOffsetX = scrollOffsetY = 0f;
        location = null;
        navigationPoint = null;
    }

    /** Marks the state stale: it is read again and drawn again. */
    public void invalidate() {
        loaded = false;
        dirty = true;
    }

    public MapData withFrameTime(long frameTime) {
        this.frameTime = frameTime;
        return this;
    }

    /** How long the frame took to render, in ms. */
    public long getDuration() {
        return frameTime;
    }

    /** The frame was drawn on the given background: nothing is left to draw. */
    public void draw(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        dirty = false;
    }

    public void redraw() {
        dirty = true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setGuiOffset(float x, float y) {
        guiOffsetX = x;
        guiOffsetY = y;
    }

    public void setScrollOffset(float x, float y) {
        scrollOffsetX = x;
        scrollOffsetY = y;
    }

    public boolean hasNavigationPoint() {
        return navigationPoint != null;
    }

    public NavigationPoint getNavigationPoint() {
        return navigationPoint;
    }

    /** A copy of this frame for the view, which keeps it while the next frame is built. */
    public MapData getRenderMap() {
        MapData copy = new MapData(handle);
        copy.loaded = loaded;
        copy.dirty = dirty;
        copy.frameTime = frameTime;
        copy.backgroundColor = backgroundColor;
        copy.guiOffsetX = guiOffsetX;
        copy.guiOffsetY = guiOffsetY;
        copy.scrollOffsetX = scrollOffsetX;
        copy.scrollOffsetY = scrollOffsetY;
        copy.location = location;
        copy.navigationPoint = navigationPoint;
        return copy;
    }
}
