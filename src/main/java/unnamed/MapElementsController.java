package unnamed;

/**
 * Shows on the map the elements the user chose to show; called after a layer setting changed.
 */
public interface MapElementsController {

    void apply();
}
