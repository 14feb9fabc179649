/*
 * Wraps a callback that takes an AlertDialog so it can be posted as a plain Runnable. The dialog
 * must be attached with setAlertDialog before run is called. The nested RunAndDismiss runs a given
 * Runnable, then dismisses the dialog and asks the LibCore instance to close its
 * attention-required dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class AlertDialogRunnable implements Runnable {
    public final Transformer4<AlertDialog, Unit> action;
    public AlertDialog alertDialog;

    public AlertDialogRunnable(Transformer4<? super AlertDialog, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = (Transformer4<AlertDialog, Unit>) action;
    }

    public final void setAlertDialog(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.alertDialog = alertDialog;
    }

    @Override
    public void run() {
        if (this.alertDialog != null) {
            this.action.invoke(this.alertDialog);
            return;
        }
        // Reached when run is called before setAlertDialog has attached a dialog.
        throw new RuntimeException("AlertDialog is null");
    }

    public static final class RunAndDismiss extends AlertDialogRunnable {
        public final Runnable runnable;

        public RunAndDismiss(Runnable action) {
            // The callback captures the constructor's action argument directly, so it does not
            // depend on the runnable field, which is assigned only after super returns.
            super(new Transformer4<AlertDialog, Unit>() {
                @Override
                public Unit invoke(AlertDialog alertDialog) {
                    return runAndDismiss(action, alertDialog);
                }
            });
            Intrinsics.checkNotNullParameter(action, "action");
            this.runnable = action;
        }

        public static final Unit runAndDismiss(Runnable runnable, AlertDialog alertDialog) {
            Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
            // The runnable runs before dismissal, so if it throws, the dialog stays shown and
            // closeAttentionRequiredDialog is not reached.
            runnable.run();
            alertDialog.dismiss();
            LibCore.getInstance().closeAttentionRequiredDialog();
            return Unit.INSTANCE;
        }
    }
}
