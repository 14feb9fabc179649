/*
 * Serializable holder for a dialog's message resource id, with a cancel listener and a cancellable
 * flag that are read back through getters.
 */
package pl.galnovex.common.util.dialog;

import android.content.DialogInterface;

import java.io.Serializable;

public class DialogContent implements Serializable {

	private int msgResId;

	private DialogInterface.OnCancelListener onCancelListener;

	private boolean cancellable;


	public DialogContent(int msgResId) {
		this.msgResId = msgResId;
	}


	public DialogInterface.OnCancelListener getOnCancelListener() {
		return onCancelListener;
	}



	public boolean isCancellable() {
		return cancellable;
	}


	public int getMsgResId() {
		return msgResId;
	}

}
