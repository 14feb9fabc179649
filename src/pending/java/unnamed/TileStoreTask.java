/*
 * A Runnable that names its thread after its own hash code and then asks TileStoreManager to
 * create a store from the four strings. If creation returns false, the failure handler is called.
 */
package unnamed;

public final class TileStoreTask implements Runnable {
    public final String storeDir;
    public final String version;
    public final String mapName;
    public final String styleName;

    /**
     * The constructor takes mapName, styleName and version in the same order that run passes them
     * to createStore.
     */
    public TileStoreTask(String storeDir, String mapName, String styleName, String version) {
        this.storeDir = storeDir;
        this.mapName = mapName;
        this.styleName = styleName;
        this.version = version;
    }

    @Override
    public final void run() {
        Thread.currentThread().setName("SDM-TileStoreManager-" + this.hashCode());
        if (!TileStoreManager.createStore(this.storeDir, this.mapName, this.styleName, this.version)) {
            TileStoreFailureHandler.handleFailure();
        }

    }
}
