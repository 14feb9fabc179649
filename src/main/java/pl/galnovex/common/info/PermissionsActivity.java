/*
 * Runs a small state machine that walks the user through granting mandatory and then optional
 * permissions, over a full-screen dimmed layout that only hosts dialogs. The current step lives in
 * a Serializable ActivityState that is saved and restored with the instance bundle, and onCreate
 * uses it to resume at the prolog, the mandatory request, the optional dialog or the optional
 * request. Permission requests go through PermissionManager with request code 0xffff; the callback
 * it returns is kept and fed from onRequestPermissionsResult. The flow ends in finishAndRestart,
 * which launches the splash screen with this intent's extras unless RUN_ONLY_PERMISSION is set,
 * then ends the process; the missing-mandatory dialog instead just finishes, optionally opening
 * the system app settings first.
 */
package pl.galnovex.common.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.Arrays;

import pl.galnovex.common.R;
import pl.galnovex.common.brand.BrandResources;

import unnamed.ActivityRouter;
import unnamed.LogTags;
import unnamed.PermissionManager;

public class PermissionsActivity extends AppCompatActivity {

    @SuppressWarnings("unused")
    private static final String logTag = LogTags.tagFor(PermissionsActivity.class);

    /**
     * Key used to store the dialog-specific state in saved instance bundles.
     */
    private static final String activityStateKey = PermissionsActivity.class.getName() + ".ACTIVITY_STATE";

    /**
     * Callback for the one request in flight, consumed and cleared in onRequestPermissionsResult.
     * It is not saved in the bundle, so after recreation it is null until onCreate re-issues the
     * request for a REQUESTING state.
     */
    private PermissionManager.PermissionResultCallback pendingPermissionCallback;
    /**
     * The only state that survives activity recreation; every step reads and advances it before
     * acting.
     */
    private ActivityState activityState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Alpha 128 of 255 gives a half-transparent black backdrop behind the dialogs.
        layout.setBackgroundColor(Color.argb(128, 0, 0, 0));
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if (savedInstanceState != null) {
            Object activityStateObject = savedInstanceState.getSerializable(activityStateKey);
            // A restored bundle without this key yields null and also lands here, so any restored
            // instance must carry a valid ActivityState.
            if (!(activityStateObject instanceof ActivityState)) {
                throw new RuntimeException("Wrong type of activityState object: " + (activityStateObject == null ? "<null>" : activityStateObject.getClass().getName()));
            }
            activityState = (ActivityState) activityStateObject;
        } else {
            activityState = new ActivityState();
        }

        // Checked on every creation, restored ones included, so permissions granted elsewhere
        // while away skip the whole flow; the splash intent copies this intent's extras.
        if (PermissionManager.getInstance().hasMandatoryPermissions(this)) {
            // mandatory permissions are already granted
            finish();
            startActivity(createSplashIntent());
        } else if (activityState.isInState(PermissionState.INIT)) {
            showPermissionsProlog();
        } else if (activityState.isInState(PermissionState.REQUESTING_MANDATORY_PERMISSIONS, PermissionState.LACK_OF_MANDATORY_PERMISSIONS)) {
            requestMandatoryPermissions();
        } else if (activityState.isInState(PermissionState.OPTIONAL_PERMISSIONS_DIALOG)) {
            showOptionalPermissionsDialog();
        } else if (activityState.isInState(PermissionState.REQUESTING_OPTIONAL_PERMISSIONS)) {
            requestOptionalPermissions();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(activityStateKey, activityState);
    }

    private AlertDialog.Builder createDialogBuilder() {
        // From API 21 the Material alert theme is forced; older versions fall back to the
        // activity's default dialog theme.
        if (Build.VERSION.SDK_INT >= 21) {
            return new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            return new AlertDialog.Builder(this);
        }
    }

    private void showPermissionsProlog() {
        PermissionsActivity activity = this;
        createDialogBuilder()
                .setIcon(R.drawable.app_icon)
                .setTitle(R.string.permissions_dialog_title)
                .setMessage(BrandResources.loadStringWithPlaceholders(this, R.string.permissions_dialog_prolog))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    activity.onPrologConfirmed(dialog, which);
                })
                .show();
    }

    private void onPrologConfirmed(DialogInterface dialog, int which) {
        requestMandatoryPermissions();
    }

    private void requestMandatoryPermissions() {
        // Only INIT advances here, so a restored LACK_OF_MANDATORY_PERMISSIONS state shows the
        // dialog again instead of re-asking.
        if (activityState.isInState(PermissionState.INIT)) {
            activityState.setState(PermissionState.REQUESTING_MANDATORY_PERMISSIONS);
        }

        if (activityState.isInState(PermissionState.REQUESTING_MANDATORY_PERMISSIONS)) {
            PermissionsActivity activity = this;

            // The code 0xffff must match the check in onRequestPermissionsResult, or the result is
            // passed to super and the callback never fires.
            pendingPermissionCallback = PermissionManager.getInstance().requestMandatoryPermissions(this, 0xffff,(deniedPermissions) -> {
                activity.onMandatoryPermissionsResult(deniedPermissions);
            });
        } else if (activityState.isInState(PermissionState.LACK_OF_MANDATORY_PERMISSIONS)) {
            showLackOfMandatoryDialog();
        }
    }

    /**
     * Reached through the stored callback; only whether grantedResult is empty decides between the
     * two dialogs.
     */
    private void onMandatoryPermissionsResult(PermissionManager.PermissionResult deniedPermissions) {
        if (deniedPermissions.grantedResult.isEmpty()) {
            // mandatory permissions granted - proceed with optional dialog...
            showOptionalPermissionsDialog();
        } else {
            // rejected one or more mandatory permission
            showLackOfMandatoryDialog();
        }
    }

    private void requestOptionalPermissions() {
        // Advances only from the dialog state; a restored REQUESTING_OPTIONAL_PERMISSIONS state
        // passes through unchanged.
        if (activityState.isInState(PermissionState.OPTIONAL_PERMISSIONS_DIALOG)) {
            activityState.setState(PermissionState.REQUESTING_OPTIONAL_PERMISSIONS);
        }

        // When the optional permissions are already held, the request is skipped and the flow ends
        // directly.
        if (PermissionManager.getInstance().hasOptionalPermissions(this)) {
            activityState.setState(PermissionState.EXIT);
            finishAndRestart();
        } else if (activityState.isInState(PermissionState.REQUESTING_OPTIONAL_PERMISSIONS)) {
            PermissionsActivity activity = this;

            pendingPermissionCallback = PermissionManager.getInstance().requestAllOptionalPermissions(this, 0xffff, deniedPermissions -> {
                activity.onOptionalPermissionsResult(deniedPermissions);
            });
        } else if (activityState.isInState(PermissionState.EXIT)) {
            finishAndRestart();
        }
    }

    /**
     * The result content is not inspected; any outcome ends the flow the same way.
     */
    private void onOptionalPermissionsResult(PermissionManager.PermissionResult deniedPermissions) {
        // optional permissions done: lets back to splash
        finishAndRestart();
    }

    private Intent createSplashIntent() {
        // The splash class comes from ActivityRouter, and putExtras copies this activity's launch
        // extras onto the new intent.
        Intent splashIntent = new Intent(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
        splashIntent.putExtras(getIntent());
        return splashIntent;
    }

    private void showOptionalPermissionsDialog() {
        // Only the move from the mandatory request advances the state; after a restore onCreate
        // calls this already in OPTIONAL_PERMISSIONS_DIALOG.
        if (activityState.isInState(PermissionState.REQUESTING_MANDATORY_PERMISSIONS)) {
            activityState.setState(PermissionState.OPTIONAL_PERMISSIONS_DIALOG);
        }

        if (PermissionManager.getInstance().hasOptionalPermissions(this)) {
            activityState.setState(PermissionState.EXIT);
            finishAndRestart();
        } else if (activityState.isInState(PermissionState.OPTIONAL_PERMISSIONS_DIALOG)) {
            PermissionsActivity activity = this;
            createDialogBuilder()
                    .setIcon(R.drawable.app_icon)
                    .setTitle(R.string.permissions_dialog_title)
                    .setMessage(BrandResources.loadStringWithPlaceholders(this, R.string.permissions_dialog_optional))
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        activity.onOptionalConfirmed(dialog, which);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        activity.onOptionalDeclined(dialog, which);
                    })
                    .show();
        }
    }

    private void onOptionalConfirmed(DialogInterface dialog, int which) {
        requestOptionalPermissions();
    }

    /**
     * Declining ends the flow exactly as completing the optional request does.
     */
    private void onOptionalDeclined(DialogInterface dialog, int which) {
        finishAndRestart();
    }

    /**
     * Order: finish, optionally start the splash, then System.exit(0); with RUN_ONLY_PERMISSION
     * true the process ends without launching anything.
     */
    private void finishAndRestart() {
        finish();
        if (!getIntent().getBooleanExtra("RUN_ONLY_PERMISSION", false)) {
            startActivity(createSplashIntent());
        }
        // terminates the current process
        System.exit(0);
    }

    private void showLackOfMandatoryDialog() {
        // Entered both from a denied request and from a restored LACK state; afterwards the state
        // is LACK_OF_MANDATORY_PERMISSIONS either way.
        if (!activityState.isInState(PermissionState.LACK_OF_MANDATORY_PERMISSIONS)) {
            activityState.setState(PermissionState.LACK_OF_MANDATORY_PERMISSIONS);
        }

        PermissionsActivity activity = this;

        createDialogBuilder()
                .setIcon(R.drawable.app_icon)
                .setTitle(R.string.permissions_dialog_title)
                .setMessage(BrandResources.loadStringWithPlaceholders(this, R.string.permissions_dialog_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    activity.onLackOfMandatoryClosed(dialog, which);
                })
                .setNeutralButton(R.string.s_m_settings, (dialog, which) -> {
                    activity.openAppSettings(dialog, which);
                })
                .show();
    }

    /**
     * Only finishes this activity: no splash start and no process exit, unlike finishAndRestart.
     */
    private void onLackOfMandatoryClosed(DialogInterface dialog, int which) {
        finish();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        // Opens the system application details page for this package, where the user can grant the
        // permissions manually.
        startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)
        ));
        // Finishing right after the launch keeps this activity out of the back stack behind the
        // settings screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A pending callback is used once and cleared, so a later result with the same code goes
        // to super.
        if (pendingPermissionCallback != null && requestCode == 0xFFFF) {
            pendingPermissionCallback.accept(permissions, grantResults);
            pendingPermissionCallback = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Data object used for keeping current state of this activity.
     */
    static class ActivityState implements Serializable {

        /**
         * A fresh ActivityState starts at INIT, which makes onCreate show the prolog.
         */
        private PermissionState state = PermissionState.INIT;

        public void setState(PermissionState state) {
            this.state = state;
        }

        /**
         * True when the current state equals any argument; with no arguments the list is empty and
         * the result is false.
         */
        public boolean isInState(PermissionState... states) {
            return state.isAnyOf(states);
        }
    }

    /**
     * Enum defining internal's activity states.
     */
    enum PermissionState {
        INIT,
        REQUESTING_MANDATORY_PERMISSIONS,
        LACK_OF_MANDATORY_PERMISSIONS,
        OPTIONAL_PERMISSIONS_DIALOG,
        REQUESTING_OPTIONAL_PERMISSIONS,
        EXIT;

        public boolean isAnyOf(PermissionState... states) {
            return Arrays.asList(states).contains(this);
        }
    }
}
