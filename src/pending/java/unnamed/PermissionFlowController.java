/*
 * Runs a permission screen as a serializable state machine over FlowState, driven by a
 * PermissionsActivity that the nested Factory attaches after creating or restoring the controller.
 * The overlay permission comes first, through the system overlay settings screen. Then
 * processState requests the mandatory runtime permissions. Their result leads either to a
 * non-cancelable dialog about missing mandatory permissions or to the optional stage. In that
 * stage an explanatory dialog either goes on to request the optional permissions or leaves through
 * the settings intent. onResume and dispose hand control to the current FlowState, and
 * exitWithDelay closes the activity and then ends the process.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.io.Serializable;

import pl.galnovex.core.activity.PermissionsActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionFlowController implements Serializable {
    /**
     * Shared Factory through which callers create or restore a controller.
     */
    public static final Factory factory = new Factory(null);
    public static final Logger4 logger = null;

    /**
     * Current FlowState; flow methods change it through changeState, while Factory sets the first
     * value through setState.
     */
    public FlowState state;
    /**
     * transient, so a deserialized controller has a null activity and dialog until Factory
     * reattaches the activity; dialog stays null after restore.
     */
    public transient PermissionsActivity activity;
    public transient AlertDialog dialog;

    public PermissionFlowController() {
        this.state = FlowState.INIT;
    }

    /**
     * Last step of the optional request: turns off the optional reminder at startup, reports
     * location and audio from the result, then finishes the activity and schedules the process
     * exit. The state is not set to EXIT here.
     */
    public final void onOptionalPermissions(PermissionManager.PermissionResult result) {
        if (!result.grantedResult.isEmpty()) {
            if (logger != null) {
                logger.warn("not all optional permissions are accepted %s", result.toString());
            }
        }
        PermissionManager.getInstance().setShowOptionalOnStartup(false);
        updateLocationState(result);
        exitWithDelay();
    }

    /**
     * changeState is skipped when already in LACK_OF_MANDATORY_PERMISSIONS, so repeated calls do
     * not transition again; the blocking dialog is shown either way.
     */
    public final void showLackOfMandatoryPermissions() {
        FlowState nextState = FlowState.LACK_OF_MANDATORY_PERMISSIONS;
        if (!isState(nextState)) {
            changeState(nextState);
        }
        finishFlow();
    }

    /**
     * The permissions screen fills the dialog through configureDialog, and LibCore is told that a
     * dialog needing attention is up.
     */
    public final void finishFlow() {
        AlertDialog.Builder dialogBuilder = createDialogBuilder();
        getPermissionsController().configureDialog(activity, dialogBuilder);
        dialogBuilder.show();
        LibCore.getInstance().showAttentionRequiredDialog();
    }

    /**
     * Tests several states at once, e.g. isState(INIT,
     * REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION) in processState.
     */
    public final boolean isState(FlowState... states) {
        return this.state.isAnyOf(states);
    }

    /**
     * True when RECORD_AUDIO is in deniedResult; this decides whether updateLocationState reports
     * audio status.
     */
    public final boolean hasRecordAudio(PermissionManager.PermissionResult result) {
        return result.deniedResult.contains(Manifest.permission.RECORD_AUDIO);
    }

    public final AlertDialog.Builder createDialogBuilder() {
        // setCancelable(false) stops the back key from dismissing this flow's dialogs, so the user
        // must use their buttons.
        return new AlertDialog.Builder(activity, StyleResourceIds.styleIdImport).setCancelable(false);
    }

    public final void processState() {
        // Both the fresh state and the overlay step lead into the mandatory request.
        if (isState(FlowState.INIT, FlowState.REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)) {
            changeState(FlowState.REQUESTING_MANDATORY_PERMISSIONS);
        }
        if (isState(FlowState.REQUESTING_MANDATORY_PERMISSIONS)) {
            // The value returned by requestMandatoryPermissions is stored on the activity, and the
            // lambda sends the eventual result to onMandatoryPermissionsResult.
            activity.setPermissionCallback(PermissionManager.getInstance().requestMandatoryPermissions(activity, 65535, result -> onMandatoryPermissionsResult(PermissionFlowController.this, result))
            );
        } else if (isState(FlowState.LACK_OF_MANDATORY_PERMISSIONS)) {
            // A controller created with the lack-of-permissions extra arrives here; any other
            // state leaves processState without action.
            showLackOfMandatoryPermissions();
        }
    }

    /**
     * Reports only what is missing: already-granted audio or fine location produces no listener
     * call.
     */
    public final void checkLocationServices() {
        if (!PermissionManager.getInstance().hasRecordAudioPermission()) {
            LibCore.getInstance().getListener().onRecordAudioMissing();
        }
        if (!PermissionManager.getInstance().isFineLocationGranted()) {
            LibCore.getInstance().getListener().onLocationMissing();
        }
    }

    public final void checkOverlayPermission() {
        // needOverlay is whether the screen lists SYSTEM_ALERT_WINDOW as mandatory, and
        // needsOverlay is whether drawing overlays is already allowed. Together they mean the
        // overlay is required but not granted.
        final boolean needOverlay = getPermissionsController().getMandatoryPermissions().contains(Manifest.permission.SYSTEM_ALERT_WINDOW);
        boolean needsOverlay = PermissionManager.getInstance().canDrawOverlays(activity);
        if (needOverlay && !needsOverlay) {
            // Being in this state already means the settings screen was opened before and the
            // overlay is still missing, so the state returns to INIT and an explanation is shown
            // instead of reopening settings.
            if (isState(FlowState.REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)) {
                changeState(FlowState.INIT);
                showSystemAlertDialog();
                return;
            }
        }
        // Trace from INIT with the overlay missing: the state becomes
        // REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION and this package's overlay settings
        // screen opens. If the overlay is granted or not required, processState continues instead.
        if (isState(FlowState.INIT)) {
            changeState(FlowState.REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION);
        }
        if (needOverlay && !needsOverlay) {
            activity.startActivity(
                    new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())
                    )
            );
        } else {
            processState();
        }
    }

    public final void checkOptionalPermissions() {

        final long nowStamp = System.currentTimeMillis();
        // If isReminderExpired is true for now, no dialog is shown: the flow ends in EXIT and the
        // activity closes. nowStamp is taken once, so both dialog callbacks save the time of this
        // check, not of the button press.
        boolean showPermissionDialog = PermissionManager.getInstance().isReminderExpired(nowStamp);
        if (showPermissionDialog) {
            checkLocationServices();
            setExitState();
            activity.finish();
            PermissionManager.getInstance().setShowOptionalOnStartup(false);
            getPermissionsController().startSettingsIntent(activity, null);
            return;
        }

        // show alert dialog with info about required permissions
        // if dialog cannot be shown then request permissions directly
        LibCore.getInstance().getListener().onDialogShown();
        // alertRunnable continues to the optional request; cancelRunnable leaves the flow.
        AlertDialogRunnable alertRunnable = new AlertDialogRunnable(
                dialog -> onOptionalDialogDismissed(PermissionFlowController.this, nowStamp, dialog)
        );
        AlertDialogRunnable cancelRunnable = new AlertDialogRunnable(
                dialog -> onDialogExit(PermissionFlowController.this, nowStamp, dialog)
        );
        PermissionManager.DialogViewFactory controller = getPermissionsController();
        View layout = controller.createMicrophoneDialog(activity, activity, alertRunnable, cancelRunnable);
        if (layout == null) {
            checkAndRequestOptionalPermissions2();
        } else {
            AlertDialog dialog = createDialogBuilder().setView(layout).create();
            // The dialog exists only after create, so it is attached to both runnables here,
            // before show makes its buttons usable.
            alertRunnable.setAlertDialog(dialog);
            cancelRunnable.setAlertDialog(dialog);

            dialog.show();

            LibCore.getInstance().showAttentionRequiredDialog();
            // Kept so dispose can dismiss it.
            this.dialog = dialog;

        }
    }

    /**
     * True when ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is in deniedResult; this gates the
     * location report in updateLocationState.
     */
    public final boolean hasLocationPermission(PermissionManager.PermissionResult result) {
        return result.deniedResult.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || result.deniedResult.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The activity finishes first, then exitApp runs on the main thread 50 ms later.
     */
    public final void exitWithDelay() {
        activity.finish();
        LibCore.postMainDelayed(() -> exitApp(PermissionFlowController.this), 50L);
    }

    /**
     * Clearing the field after dismissing means a second dispose does not touch the old dialog;
     * then the FlowState gets its own dispose hook.
     */
    public final void dispose() {
        if (dialog != null) {
            dialog.dismiss();
        }
        LibCore.getInstance().closeAttentionRequiredDialog();
        dialog = null;
        this.state.onDispose(this);
    }

    /**
     * Trace: in INIT with all mandatory permissions granted, the state advances to the overlay
     * step. If FlowState.isRequesting then holds, the activity finishes and the settings intent
     * starts with the activity's intent; otherwise the current FlowState handles the resume.
     */
    public final void onResume() {
        final boolean hasPermissions = PermissionManager.getInstance().hasMandatoryPermissions(activity);
        if (hasPermissions && isState(FlowState.INIT)) {
            changeState(FlowState.REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION);
        }
        if (hasPermissions && this.state.isRequesting()) {
            activity.finish();
            getPermissionsController().startSettingsIntent(activity, activity.getIntent());

        } else {
            this.state.onResume(this);
        }
    }

    /**
     * checkAndRequestOptionalPermissions2 reacts to EXIT by exiting.
     */
    public final void setExitState() {
        changeState(FlowState.EXIT);
    }

    /**
     * Runs after the mandatory check passes. If every optional permission is already granted, the
     * flow exits at once; otherwise checkOptionalPermissions runs, but only in
     * OPTIONAL_PERMISSIONS_DIALOG.
     */
    public final void checkAllPermissions() {
        if (isState(FlowState.REQUESTING_MANDATORY_PERMISSIONS)) {
            changeState(FlowState.OPTIONAL_PERMISSIONS_DIALOG);
        }
        final boolean hasAll = PermissionManager.getInstance().hasOptionalPermissions(activity);
        if (hasAll) {
            setExitState();
            exitWithDelay();
        } else {
            if (isState(FlowState.OPTIONAL_PERMISSIONS_DIALOG)) {
                checkOptionalPermissions();
            }
        }
    }

    /**
     * Fetched from LibCore on every call; nothing is cached here.
     */
    public final PermissionManager.DialogViewFactory getPermissionsController() {
        return LibCore.getInstance().getPermissionsScreen();
    }

    /**
     * Dismissing this dialog reruns checkOverlayPermission, which, with the state now INIT,
     * reopens the overlay settings. Without a layout, that check runs at once.
     */
    public final void showSystemAlertDialog() {
        final AlertDialogRunnable alertRunnable = new AlertDialogRunnable(
                dialog -> onOverlayDialogDismissed(PermissionFlowController.this, dialog)
        );
        final PermissionManager.DialogViewFactory controller = getPermissionsController();
        final View layout = controller.createSimpleDialog(activity, activity, alertRunnable);
        if (layout == null) {
            checkOverlayPermission();
        } else {
            AlertDialog dialog = createDialogBuilder().setView(layout).create();
            alertRunnable.setAlertDialog(dialog);
            dialog.show();
            LibCore.getInstance().showAttentionRequiredDialog();
        }
    }

    /**
     * Central transition point for the flow methods; Factory and deserialization set the state
     * without it.
     */
    public final void changeState(FlowState nextState) {
        if (PermissionFlowController.logger != null) {
            logger.info("change state %s -> %s", this.state.name(), nextState.name());
        }
        this.state = nextState;
    }

    /**
     * Reports only permissions listed in deniedResult. Location counts as granted only with fine
     * location, so a coarse-only grant is reported missing; audio follows the current record-audio
     * grant.
     */
    public final void updateLocationState(PermissionManager.PermissionResult result) {
        if (hasLocationPermission(result)) {
            if (PermissionManager.getInstance().isFineLocationGranted()) {
                LibCore.getInstance().getListener().onLocationGranted();
            } else {
                LibCore.getInstance().getListener().onLocationMissing();
            }
        }
        if (hasRecordAudio(result)) {
            if (PermissionManager.getInstance().hasRecordAudioPermission()) {
                LibCore.getInstance().getListener().onRecordAudioGranted();
            } else {
                LibCore.getInstance().getListener().onRecordAudioMissing();
            }
        }
    }
    /**
     * Trace from OPTIONAL_PERMISSIONS_DIALOG with permissions missing: the state becomes
     * REQUESTING_OPTIONAL_PERMISSIONS and all optional permissions are requested, with the result
     * sent to onOptionalPermissionsResult. In EXIT the flow only exits; any other state does
     * nothing.
     */
    public final void checkAndRequestOptionalPermissions2() {
        if (logger != null) {
            logger.info("checkAndRequestOptionalPermissions - start");
        }
        if (isState(FlowState.OPTIONAL_PERMISSIONS_DIALOG)) {
            changeState(FlowState.REQUESTING_OPTIONAL_PERMISSIONS);
        }

        final boolean hasPermissions = PermissionManager.getInstance().hasOptionalPermissions(activity);
        if (hasPermissions) {
            setExitState();
            exitWithDelay();
        } else {
            if (isState(FlowState.REQUESTING_OPTIONAL_PERMISSIONS)) {
                if (logger != null) {
                    logger.info("checkAndRequestOptionalPermissions - REQUESTING_OPTIONAL_PERMISSIONS");
                }
                activity.setPermissionCallback(
                        PermissionManager.getInstance().requestAllOptionalPermissions(
                                activity,
                                65535,
                                result -> onOptionalPermissionsResult(PermissionFlowController.this, result))
                );
            } else if (isState(FlowState.EXIT)) {
                exitWithDelay();
            }
        }
    }

    /**
     * Static target of the mandatory request callback; thiz is the controller the lambda captured.
     */
    public static final void onMandatoryPermissionsResult(PermissionFlowController thiz, PermissionManager.PermissionResult result) {
        Intrinsics.checkNotNullParameter(result, "notAcceptedPermissions");

        if (!result.grantedResult.isEmpty()) {
            if (logger != null) {
                logger.warn("not all mandatory permissions are accepted %s", result.toString());
            }
        }
        // SYSTEM_ALERT_WINDOW is left out because checkOverlayPermission handles it through the
        // settings screen. Example: grantedResult {SYSTEM_ALERT_WINDOW} goes on to
        // checkAllPermissions, while {SYSTEM_ALERT_WINDOW, RECORD_AUDIO} leaves {RECORD_AUDIO} and
        // shows the missing-permissions dialog.
        ImmutableSet<String> acceptedPermissions = ImmutableSet.of(Manifest.permission.SYSTEM_ALERT_WINDOW);
        // go on when no permission other than SYSTEM_ALERT_WINDOW was refused
        if (Sets.difference(result.grantedResult, acceptedPermissions).isEmpty()) {
            thiz.checkAllPermissions();
        } else {
            thiz.showLackOfMandatoryPermissions();
        }
    }
    public static final void onOptionalPermissionsResult(PermissionFlowController thiz, PermissionManager.PermissionResult perm) {
        Intrinsics.checkNotNull(perm);
        thiz.onOptionalPermissions(perm);
    }
    /**
     * Reruns the overlay check before closing the dialog and telling LibCore the attention dialog
     * is gone.
     */
    public static final Unit onOverlayDialogDismissed(PermissionFlowController thiz, AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "alertDialog");
        thiz.checkOverlayPermission();
        dialog.dismiss();

        LibCore.getInstance().closeAttentionRequiredDialog();
        return Unit.INSTANCE;
    }

    /**
     * Leave path of the optional dialog: the flow ends in EXIT and the activity finishes. The
     * startup reminder is switched off, the settings intent starts with a null intent, and the
     * check time is saved.
     */
    public static final Unit onDialogExit(PermissionFlowController thiz, long nowStamp, AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "alertDialog");
        thiz.setExitState();
        dialog.dismiss();
        LibCore.getInstance().closeAttentionRequiredDialog();
        thiz.activity.finish();
        PermissionManager.getInstance().setShowOptionalOnStartup(false);
        thiz.getPermissionsController().startSettingsIntent(thiz.activity, null);
        PermissionManager.getInstance().saveReasonShowStamp(nowStamp);
        return Unit.INSTANCE;
    }

    /**
     * Continue path: requests the optional permissions, then closes the dialog and saves the check
     * time.
     */
    public static final Unit onOptionalDialogDismissed(PermissionFlowController thiz, long nowStamp, AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "alertDialog");
        thiz.checkAndRequestOptionalPermissions2();
        dialog.dismiss();
        LibCore.getInstance().closeAttentionRequiredDialog();
        PermissionManager.getInstance().saveReasonShowStamp(nowStamp);
        return Unit.INSTANCE;
    }

    /**
     * The settings intent starts only when the permissions screen can handle the activity's
     * intent. System.exit(0) then ends the whole process, not just the activity.
     */
    public static final void exitApp(PermissionFlowController thiz) {
        if (thiz.getPermissionsController().canHandleIntent(thiz.activity, thiz.activity.getIntent())) {
            thiz.getPermissionsController().startSettingsIntent(thiz.activity, null);
        }
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Static setters let Factory set state and activity without going through changeState.
     */
    public static final void setState(PermissionFlowController thiz, FlowState state) {
        thiz.state = state;
    }

    public static final void setActivity(PermissionFlowController thiz, PermissionsActivity activity) {
        thiz.activity = activity;
    }

    public static final class Factory {
        /**
         * With saved state, the stored controller is reused and only its transient activity is
         * reattached; a missing or foreign object stops with its class name or <null>. Without
         * saved state, a new controller starts in LACK_OF_MANDATORY_PERMISSIONS when the
         * INTENT_SHOW_LACK_PERMISSIONS extra is true, and in INIT otherwise.
         */
        public final PermissionFlowController restoreOrCreate(PermissionsActivity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            PermissionFlowController controller;
            if (savedInstanceState != null) {
                Serializable serializable = savedInstanceState.getSerializable(PermissionsActivity.STATE_KEY.getKey());
                PermissionFlowController restored = null;
                if (serializable instanceof PermissionFlowController) {
                    restored = (PermissionFlowController) serializable;
                }
                controller = restored;
                if (controller == null) {
                    throw new RuntimeException(
                            "Wrong type of activityState object: " +
                                    (serializable != null ?
                                            serializable.getClass().getName() : "<null>"
                                    )
                    );
                }

                PermissionFlowController.setActivity(controller, activity);
                return controller;

            } else {
                controller = new PermissionFlowController();
                PermissionFlowController.setState(controller, activity.getIntent().getBooleanExtra("INTENT_SHOW_LACK_PERMISSIONS", false) ? FlowState.LACK_OF_MANDATORY_PERMISSIONS : FlowState.INIT);
                PermissionFlowController.setActivity(controller, activity);
                return controller;
            }
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static factory
         * field is built this way with null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Factory() {
        }
    }
}
