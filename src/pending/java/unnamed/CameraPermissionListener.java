/*
 * Handles a single Android permission result for request code 1926 and reports it through the
 * stored callback. A denial is reported as the string MOBILE_SCANNER_CAMERA_PERMISSION_DENIED and
 * a grant as null. After the first matching result it sets permissionHandled, so later results are
 * ignored and left to other listeners.
 */
package unnamed;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.PluginRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener implements PluginRegistry.RequestPermissionsResultListener {

    public final PermissionRequester.PermissionCallback resultCallback;

    /**
     * Set once a matching result is delivered and never cleared, so the callback fires at most
     * once per listener.
     */
    public boolean permissionHandled;

    public CameraPermissionListener(PermissionRequester.PermissionCallback resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        this.resultCallback = resultCallback;
    }

    @Override
    public boolean onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        if (permissionHandled) {
            return false;
        }

        if (requestCode == 1926) {
            permissionHandled = true;

            // An empty grantResults array counts as denied, and only the first entry is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                resultCallback.onResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
            } else {
                resultCallback.onResult(null);
            }

            // Returning true marks the result as consumed; other request codes return false.
            return true;
        }

        return false;
    }
}
