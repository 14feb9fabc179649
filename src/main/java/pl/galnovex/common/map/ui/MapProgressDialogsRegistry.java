/*
 * Broadcast receiver that manages one progress dialog reference for the map screen. A show action
 * replaces the current dialog with one built from the DialogSettings in the intent's "content"
 * extra, and a dismiss action closes it. Both paths go through dismissDialog, which ignores any
 * failure while closing, and the receiver reports its bound state as EXIT_STATE.
 */
package pl.galnovex.common.map.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import pl.galnovex.common.util.PrefKeys;

import unnamed.StateBoundReceiver;
import unnamed.ProgressDialogBuilder;
import unnamed.DialogSettings;

public class MapProgressDialogsRegistry extends BroadcastReceiver implements StateBoundReceiver {

	public final String logTag = PrefKeys.objectTag(this);
	public ProgressDialog progressDialog;
	
	@Override
	public void unregister(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored so that repeated calls do no harm.
            context.unregisterReceiver(this);
        }
        catch(IllegalArgumentException ex) {
        }
	}

    @Override
	public String getStateName() {
		return "EXIT_STATE";
	}
	
	public final void dismissDialog() {
		try {
			Dialog dialog = progressDialog;
			if (dialog != null && dialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			// nothing to do
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if (PrefKeys.IntentActions.mapDialogShowAction.equals(action)) {
			DialogSettings settings = (DialogSettings) intent.getSerializableExtra("content");
			if (settings != null) {
				// Closes any earlier dialog before the field is overwritten, so that dialog is not
				// left on screen with no reference to it.
				dismissDialog();

				if (settings.isCancelable()) {
					progressDialog = ProgressDialogBuilder.createProgressDialogWithCancel(context, settings.getPriority(), settings.getOnCancelListener());
				} else {
					progressDialog = ProgressDialogBuilder.createSimpleProgressDialog(context, settings.getPriority());
				}

				try {
					progressDialog.show();
				} catch (RuntimeException e) {
					Log.e(logTag,"Exception showing progress dialog", e);
				}
			}
		} else if (PrefKeys.IntentActions.mapDialogDismissAction.equals(action)) {
			dismissDialog();
		}
	}
}
