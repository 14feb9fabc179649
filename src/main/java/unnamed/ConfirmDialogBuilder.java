/*
 * Builds a non-cancelable message dialog with a single neutral button, and shows each message only
 * if PendingUpdateQueue accepts its text. create asks the queue to add the text. When that fails,
 * create returns a NoShowDialog, whose show does nothing. Otherwise it builds a real dialog whose
 * dismiss and cancel both send a Message obtained from the queue for that text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

public class ConfirmDialogBuilder extends AlertDialog.Builder {
    public final Context context;
    public final String message;

    public ConfirmDialogBuilder(Context context2, CharSequence message2) {
        super(context2);
        this.context = context2;
        // The text is kept as a String because it is the key passed to the queue in create; a null
        // message throws here.
        this.message = message2.toString();
        setMessage(message2);
        configureButtons();
    }

    public static DialogInterface.OnClickListener getDialogListener(ConfirmDialogBuilder builder) {
        return null;
    }

    @Override
    public AlertDialog create() {
        if (!PendingUpdateQueue.getInstance().addIfAbsent(this.message)) {
            return new NoShowDialog(this.context);
        }
        AlertDialog alertDialog = super.create();
        Message updateMessage = PendingUpdateQueue.getInstance().obtainUpdateMessage(this.message);
        alertDialog.setDismissMessage(updateMessage);
        alertDialog.setCancelMessage(updateMessage);
        return alertDialog;
    }

    public static class NoShowDialog extends AlertDialog {
        public NoShowDialog(Context context) {
            super(context);
        }

        @Override
        public void show() {
        }
    }

    public final void configureButtons() {
        setCancelable(false);
        // android.R.string.ok
        setNeutralButton(17039370, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogBuilder.getDialogListener(ConfirmDialogBuilder.this);
                dialogInterface.dismiss();
            }
        });
    }
}
