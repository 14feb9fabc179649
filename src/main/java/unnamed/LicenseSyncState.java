package unnamed;

/**
 * What the Map Cloud licence-list sync (LicenseSyncTask2) has seen since the app started: whether a
 * sync has finished and whether a list held an expired licence. One per process, held by the graph.
 */
public class LicenseSyncState {
    private volatile boolean syncFinished;
    private volatile boolean expiredLicenseFound;

    public void onSyncFinished() {
        syncFinished = true;
    }

    public void setExpiredLicenseFound(boolean found) {
        expiredLicenseFound = found;
    }
}
