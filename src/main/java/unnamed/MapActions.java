package unnamed;

/**
 * The map actions of the buy/update screen: run its protected action, reload the map after a
 * purchase, and refresh the maps' status from their download status. Handed to the screen by its
 * injector.
 */
public interface MapActions {
    void runProtected();

    void reloadMap();

    void updateStatus(MapDownloadManager mapStatusRepository);
}
