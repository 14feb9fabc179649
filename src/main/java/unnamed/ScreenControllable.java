package unnamed;

/**
 * The map screen as MapController and the map gesture states see it: whether the map is ready,
 * paused or available, the view that draws it, the screen's visibility and destroy hooks, and the
 * drive-scale step of the two-finger swipe.
 */
public interface ScreenControllable {
    boolean isMapReady();

    boolean isMapPaused();

    boolean isMapAvailable();

    MapViewHost getCurrentLocation();

    void onVisibilityChanged(boolean isVisible);

    void onDestroy();

    void zoom(boolean rotateUp);

    boolean handleTap();

    boolean isDrawing();
}
