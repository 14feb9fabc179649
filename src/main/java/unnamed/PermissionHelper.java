package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The accounts permission that lets the e-mail screen suggest the device's Google account address.
 */
public final class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; the activity hands its result to the returned callback, which runs onGranted or onDenied. */
    public ResultCallback requestAccess(Activity activity, int requestCode, Runnable onGranted, Runnable onDenied) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, requestCode);
        return (permissions, grantResults) -> {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
            } else {
                onDenied.run();
            }
        };
    }

    public interface ResultCallback {
        void accept(String[] permissions, int[] grantResults);
    }
}
