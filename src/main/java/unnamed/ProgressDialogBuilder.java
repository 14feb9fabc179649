/*
 * Static helpers that leave progress dialog creation to WaitDialog, one with a cancel listener and
 * one without. The protected constructor passes a null context to AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogBuilder extends AlertDialog.Builder {

	public static ProgressDialog createProgressDialogWithCancel(Context context, int title, DialogInterface.OnCancelListener onCancelListener) {
		return WaitDialog.createCancelable(context, title, onCancelListener);
	}

	public static ProgressDialog createSimpleProgressDialog(Context context, int title) {
		return WaitDialog.createProgress(context, title);
	}

	protected ProgressDialogBuilder() {
		super(null);
	}
}
