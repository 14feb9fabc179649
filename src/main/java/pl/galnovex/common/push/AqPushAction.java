/*
 * Decides what a received push bundle triggers. fromBundle normalizes the dialog message entry,
 * then takes the action from the explicit action string or, failing that, from whether a message
 * is present. SHOW_DIALOG builds an intent for the push message activity carrying the bundle,
 * while the base createIntent, used by NOP, returns null.
 */
package pl.galnovex.common.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.push.activity.GalnovexPushMessageActivity;

import unnamed.TextUtil;

public enum AqPushAction {

	NOP,
	SHOW_DIALOG {

		@Override
		public Intent createIntent (Context context, Bundle pushBundle) {
			Intent intent = new Intent(context, GalnovexPushMessageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// A null or empty bundle still yields an intent, just without the EXTRA_DATA extra.
			if (pushBundle != null && pushBundle.size() > 0)
				intent.putExtra(GalnovexPushMessageActivity.EXTRA_DATA, pushBundle);
			return intent;
		}

	};

	public static final String ID_KEY = "AqId";
	public static final String ACTION_KEY = "AqAction";
	public static final String DIALOG_TITLE_KEY = "AqDialogTitle";
	public static final String DIALOG_MSG_KEY = "AqDialogMsg";
	public static final String DIALOG_CONFIRM_KEY = "AqDialogConfirm";

	public static AqPushAction fromBundle (Bundle bundle) {
		if (bundle == null)
			return NOP;

		// Mutates the caller's bundle: a message under the alternate key is copied to
		// DIALOG_MSG_KEY, and an empty message is removed so it cannot select SHOW_DIALOG.
		if (!bundle.containsKey(DIALOG_MSG_KEY) && bundle.containsKey("AqDialogMessage"))
			bundle.putString(DIALOG_MSG_KEY, bundle.getString("AqDialogMessage"));
		if (bundle.containsKey(DIALOG_MSG_KEY) && TextUtil.isNullOrEmpty(bundle.getString(DIALOG_MSG_KEY)))
			bundle.remove(DIALOG_MSG_KEY);

		AqPushAction action = fromString(bundle.getString(ACTION_KEY));
		return action != null? action: bundle.containsKey(DIALOG_MSG_KEY)? SHOW_DIALOG: NOP;
	}

	public static AqPushAction fromString (String s) {
		if (s == null)
			return null;
		// Matching is case-insensitive, so "Show-Dialog" maps to SHOW_DIALOG. An unknown string
		// returns null, which makes fromBundle fall back to checking for a message.
		switch (s.toUpperCase()) {
			case "NOP":				return NOP;
			case "SHOW_DIALOG":		return SHOW_DIALOG;
			case "SHOW DIALOG":		return SHOW_DIALOG;
			case "SHOW-DIALOG":		return SHOW_DIALOG;
			default:				return null;
		}
	}

	public android.content.Intent createIntent (Context context, Bundle pushBundle) {
		return null;
	}

}
