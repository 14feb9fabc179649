package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

/**
 * Asks for runtime permissions through the PermissionManager: whether a list is granted, asking
 * for it (the callback gets the permissions still missing), and the SMS permission.
 */
public final class PermissionRequester {
    private static final PermissionRequester INSTANCE = new PermissionRequester();

    /** Takes the answer of the system dialog: the permissions asked for and their results. */
    public interface PermissionResultCallback extends DConsumer<String[], int[]> {
    }

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    public boolean hasPermissions(PermissionList permissions, Context context) {
        return PermissionManager.getInstance().areAllGranted(permissions.asSet(), context);
    }

    /** The result callback gets the permissions still missing once the user answered. */
    public PermissionResultCallback requestPermissions(PermissionList permissions, Activity activity, int requestCode,
                                                       Consumer<PermissionList> onResult) {
        final PermissionManager.PermissionResultCallback callback = PermissionManager.getInstance().requestPermissionsInternal(
                permissions.asSet(), activity, requestCode, result -> onResult.accept(PermissionList.copyOf(result.grantedResult)));
        return callback::accept;
    }

    public boolean canSendSms(Context context) {
        return hasPermissions(PermissionList.of(Manifest.permission.SEND_SMS), context);
    }

    public PermissionResultCallback requestSendSmsPermission(Activity activity, int requestCode, Runnable onGranted, Runnable onDenied) {
        return requestPermissions(PermissionList.of(Manifest.permission.SEND_SMS), activity, requestCode,
                missing -> (missing.contains(Manifest.permission.SEND_SMS) ? onDenied : onGranted).run());
    }
}
