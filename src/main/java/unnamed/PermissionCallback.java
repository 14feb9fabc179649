/*
 * Callback for the outcome of a permission request: denied, or granted with a string array.
 */
package unnamed;

public interface PermissionCallback {
    void onPermissionsDenied();

    void onPermissionsGranted(String[] strArr);
}
