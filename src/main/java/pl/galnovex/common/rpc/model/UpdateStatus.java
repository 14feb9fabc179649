package pl.galnovex.common.rpc.model;

/**
 * Status the update server gives an item: required, available, or new (replaces the old files).
 */
public enum UpdateStatus {
    UpdateRequired,
    UpdateAvailable,
    IsNew
}
