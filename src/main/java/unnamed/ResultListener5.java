/*
 * Callback that receives the outcome of a permission request.
 */
package unnamed;

public interface ResultListener5 {
    void onResult(PermissionManager.PermissionResult permissionResult);
}
