/*
 * Callback contract for sync: a state query, a start notice and state changes.
 */
package unnamed;

public interface SyncCallback {
    boolean isSyncing();

    void onSyncStart();

    void onSyncStateChanged(boolean isSyncing);
}
