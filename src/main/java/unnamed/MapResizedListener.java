package unnamed;

/**
 * Told when the engine map has been resized to a new view size.
 */
public interface MapResizedListener {

    void onResized();
}
