package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Spinner dialogs with a message from the resources, for work that waits on a server.
 */
public final class ProgressDialogs {

    /**
     * Not cancelable: it stays until the caller dismisses it.
     */
    public static ProgressDialog create(Context context, int messageId) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(messageId));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Back cancels it and the listener is told.
     */
    public static ProgressDialog create(Context context, int messageId, DialogInterface.OnCancelListener onCancel) {
        ProgressDialog dialog = create(context, messageId);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(onCancel);
        return dialog;
    }

    public static ProgressDialog show(Context context, int messageId) {
        ProgressDialog dialog = create(context, messageId);
        dialog.show();
        return dialog;
    }
}
