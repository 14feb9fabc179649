/*
 * Runnable that names its thread after itself and then runs TileStoreManager processing for one
 * manager.
 */
package unnamed;

public final class TileStoreTask2 implements Runnable {
    public final TileStoreManager manager;

    public TileStoreTask2(TileStoreManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // The thread keeps this name after run returns.
        Thread.currentThread().setName("SDM-TileStoreManager-" + this.hashCode());

        TileStoreManager.process(this.manager);
    }
}
