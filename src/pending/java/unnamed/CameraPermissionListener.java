package unnamed;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.PluginRegistry;

public final class CameraPermissionListener implements PluginRegistry.RequestPermissionsResultListener {

    public final PermissionRequester.PermissionCallback resultCallback;

    public boolean permissionHandled;

    public CameraPermissionListener(PermissionRequester.PermissionCallback resultCallback) {
        Preconditions6.checkNotNullParameter(resultCallback, "resultCallback");
        this.resultCallback = resultCallback;
    }

    @Override
    public boolean onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        Preconditions6.checkNotNullParameter(permissions, "permissions");
        Preconditions6.checkNotNullParameter(grantResults, "grantResults");

        if (permissionHandled) {
            return false;
        }

        if (requestCode == 1926) {
            permissionHandled = true;

            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                resultCallback.onResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
            } else {
                resultCallback.onResult(null);
            }

            return true;
        }

        return false;
    }
}
