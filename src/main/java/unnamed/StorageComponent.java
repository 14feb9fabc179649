package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Storage steps of the start (LoadAndConfigureTask): the main directory is prepared once it is
 * known, and the map cloud sync starts after a successful map load.
 */
public final class StorageComponent {
    public final Callback6 storageMigration;

    public StorageComponent(Callback6 storageMigration) {
        this.storageMigration = storageMigration;
    }

    /**
     * Moves the main directory into the app's files storage when needed, then creates it if it is
     * missing.
     */
    public void initStorage() {
        this.storageMigration.execute();
        AppSettings2.getMainDirectoryAndCreateIfNotExists(true);
    }

    public void startSync() {
        GpsStateAwareApplication.getMapCloudSyncLogic().syncAtStart();
    }
}
