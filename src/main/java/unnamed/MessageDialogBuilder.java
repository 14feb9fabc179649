package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialog of DialogManager: the message, an optional title, the confirming button with its
 * listener and, when its text is given, a button that only closes the dialog.
 */
public class MessageDialogBuilder extends AlertDialog.Builder {

    public MessageDialogBuilder(Context context, String message, String title,
            DialogInterface.OnClickListener onClickListener, String negativeButtonText, String positiveButtonText) {
        super(context);
        setTitle(title);
        setMessage(message);
        setPositiveButton(positiveButtonText, onClickListener);
        if (negativeButtonText != null) {
            setNegativeButton(negativeButtonText, null);
        }
    }
}
