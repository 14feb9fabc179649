/*
 * Shows a permission-reason dialog chosen by the EXTRA_DIALOG_NAME argument, builds its view
 * through LibCore's permissions screen and hosts it in an AlertDialog. Callers register proceed
 * and dismiss Runnables per dialog name in two static maps through Companion. Each button action
 * closes the permissions-required dialog in LibCore, then runs the Runnable registered under this
 * fragment's name. The maps are read only when a button fires, so registration must precede the
 * press, not necessarily the fragment's creation. An absent or unknown name makes onCreateDialog
 * throw.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogFragment extends DialogFragment {
    public static final Registry2 Companion = new Registry2(null);
    /**
     * Static, so entries outlive any fragment instance and are shared by all of them; keyed by
     * dialog name, and a second registration under the same name replaces the first.
     */
    public static final Map<String, Runnable> proceedRunnables = new LinkedHashMap<>();
    public static final Map<String, Runnable> dismissRunnables = new LinkedHashMap<>();
    /**
     * Both actions are assigned in onCreateDialog; reading them earlier through the getters throws
     * UninitializedPropertyAccessException.
     */
    public AlertDialogRunnable proceedAction;
    public AlertDialogRunnable dismissAction;

    /**
     * Proceed body: closes LibCore's permissions-required dialog first, then looks up and runs the
     * proceed Runnable. If nothing is registered for this name, the lookup throws after the close
     * has already happened.
     */
    public static final void onCreateDialog$lambda$0(PermissionDialogFragment this$0) {
        LibCore.getInstance().closePermissionsRequiredDialog();
        this$0.getProceedRunnable().run();
    }

    public static final Map getDismissRunnables() {
        return dismissRunnables;
    }

    public static final Map getProceedRunnables() {
        return proceedRunnables;
    }

    /**
     * Dismiss counterpart with the same order: close first, then fetch and run the dismiss
     * Runnable.
     */
    public static final void onCreateDialog$lambda$1(PermissionDialogFragment this$0) {
        LibCore.getInstance().closePermissionsRequiredDialog();
        this$0.getDismissRunnable().run();
    }

    /**
     * Intrinsics throws when the field is still null, so the null return is never reached.
     */
    public final AlertDialogRunnable getDismissAction() {
        AlertDialogRunnable alertDialogRunnable = this.dismissAction;
        if (alertDialogRunnable != null) {
            return alertDialogRunnable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dismissAction");
        return null;
    }

    /**
     * Resolves this fragment's Runnable from the given map. A null dialog name and a name with no
     * entry each raise a checked Exception, with different messages. sneakyThrow rethrows it
     * unchanged, so callers get the plain Exception without a declared throws clause. For example,
     * name X with nothing registered fails with a message containing [X].
     */
    public final Runnable findRunnable(Map<String, ? extends Runnable> map) {
        try {
            String dialogName = getDialogName();
            if (dialogName != null) {
                Runnable runnable = map.get(dialogName);
                if (runnable != null) {
                    return runnable;
                }
                throw new Exception("Cant fetch runnable, is empty for [" + dialogName + "]");
            }
            throw new Exception("Cant fetch runnable");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setDismissAction(AlertDialogRunnable alertDialogRunnable) {
        Intrinsics.checkNotNullParameter(alertDialogRunnable, "<set-?>");
        this.dismissAction = alertDialogRunnable;
    }

    public final AlertDialogRunnable getProceedAction() {
        AlertDialogRunnable alertDialogRunnable = this.proceedAction;
        if (alertDialogRunnable != null) {
            return alertDialogRunnable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("proceedAction");
        return null;
    }

    public final Runnable getProceedRunnable() {
        return findRunnable(proceedRunnables);
    }

    public final Runnable getDismissRunnable() {
        return findRunnable(dismissRunnables);
    }

    /**
     * Order matters here. Both actions must exist before createDialogView, which hands them to the
     * view factories. Each action gets the AlertDialog only after create(), because the dialog
     * does not exist before that.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PermissionDialogFragment this$0 = this;
        setProceedAction(new AlertDialogRunnable.RunAndDismiss(new Runnable() {
            @Override
            public void run() {
                PermissionDialogFragment.onCreateDialog$lambda$0(this$0);
            }
        }));
        setDismissAction(new AlertDialogRunnable.RunAndDismiss(new Runnable() {
            @Override
            public void run() {
                PermissionDialogFragment.onCreateDialog$lambda$1(this$0);
            }
        }));
        View dialogView = createDialogView();
        AlertDialog dialogView2 = PermissionManager.createAlertDialogBuilder(requireActivity()).setView(dialogView).create();
        Intrinsics.checkNotNullExpressionValue(dialogView2, "create(...)");
        getProceedAction().setAlertDialog(dialogView2);
        getDismissAction().setAlertDialog(dialogView2);
        return dialogView2;
    }

    /**
     * Maps each of seven known dialog names to the matching LibCore permissions-screen factory,
     * passing the activity twice plus both actions. A null name skips the switch and, like an
     * unmatched name, reaches the throw below, which sneakyThrow passes on unchanged.
     */
    public final View createDialogView() {
        try {
            View optionalPermissionsDialogView;
            String dialogName = getDialogName();
            if (dialogName != null) {
                switch (dialogName) {
                    case "EXTRA_SYSTEM_ALERT_DIALOG_PERMISSION_REASON_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createOverlayDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getSystemAlertDialogPermissionDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_ACCESS_BACKGROUND_LOCATION_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createBackgroundLocationDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getAccessBackgroundLocationDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_MICROPHONE_PERMISSIONS_REASON_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createMicrophoneDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getMicrophonePermissionsDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_READ_PHONE_STATE_PERMISSIONS_REASON_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createPhoneStateDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getReadPhoneStatePermissionsDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_ACCESSIBILITY_PERMISSION_REASON_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createAccessibilityDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getAccessibilityPermissi\u2026PermissionDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_IGNORE_BATTERY_OPTIMIZATION_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createBatteryDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getIgnoreBatteryOptimizationDialogView(...)");
                        return optionalPermissionsDialogView;
                    case "EXTRA_LOCATION_PERMISSIONS_REASON_DIALOG":
                        optionalPermissionsDialogView = LibCore.getInstance().getPermissionsScreen().createLocationDialog(requireActivity(), requireActivity(), getProceedAction(), getDismissAction());
                        Intrinsics.checkNotNullExpressionValue(optionalPermissionsDialogView, "getOptionalPermissionsDialogView(...)");
                        return optionalPermissionsDialogView;
                    default:
                        break;
                }
            }
            Bundle arguments = getArguments();
            // The name is read again from the arguments for the message, so a missing name prints
            // as [null].
            throw new Exception("Wrong dialog name [" + (arguments != null ? arguments.getString("EXTRA_DIALOG_NAME") : null) + "]");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setProceedAction(AlertDialogRunnable alertDialogRunnable) {
        Intrinsics.checkNotNullParameter(alertDialogRunnable, "<set-?>");
        this.proceedAction = alertDialogRunnable;
    }

    /**
     * Returns null when the fragment has no arguments or the key is absent; every lookup and view
     * choice depends on this value.
     */
    public final String getDialogName() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("EXTRA_DIALOG_NAME") : null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through. The method never
        // returns normally; callers write throw sneakyThrow(...) only to end the path for Java's
        // flow analysis.
        throw (T) thrown;
    }

    /**
     * Registration API exposed as Companion; both methods reject null arguments with Kotlin
     * parameter checks and write straight into the shared static maps.
     */
    public static final class Registry2 {
        public Registry2() {

        }
        /**
         * Takes an ignored marker and delegates to the no-argument constructor; Companion is
         * created through it with null.
         */
        public Registry2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void registerProceed(String dialogName, Runnable runnable) {
            Intrinsics.checkNotNullParameter(dialogName, "dialogName");
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            PermissionDialogFragment.getProceedRunnables().put(dialogName, runnable);
        }

        public final void registerDismiss(String dialogName, Runnable runnable) {
            Intrinsics.checkNotNullParameter(dialogName, "dialogName");
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            PermissionDialogFragment.getDismissRunnables().put(dialogName, runnable);
        }
    }
}
