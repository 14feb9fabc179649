package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An alert with a title, a message and an OK button (which runs the given listener, if any).
 */
public class ErrorDialogBuilder extends AlertDialog.Builder {

    public ErrorDialogBuilder(Context context, int titleResId, String message) {
        this(context, titleResId, message, null);
    }

    public ErrorDialogBuilder(Context context, int titleResId, String message, DialogInterface.OnClickListener onOk) {
        super(context);
        setTitle(titleResId);
        setMessage(message);
        setPositiveButton(android.R.string.ok, onOk);
    }

    public ErrorDialogBuilder(Context context, int titleResId, String message, DialogInterface.OnClickListener onOk, int themeResId) {
        super(context, themeResId);
        setTitle(titleResId);
        setMessage(message);
        setPositiveButton(android.R.string.ok, onOk);
    }
}
