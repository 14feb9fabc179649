/*
 * Relays in-app billing broadcasts to BillingService, so that the work runs in a service rather
 * than in this short-lived receiver. Each of the three recognized actions has its extras copied
 * into a new explicit intent addressed to BillingService, and that intent is passed to
 * startService. A notify broadcast is turned into a get-purchase-information request. Unrecognized
 * actions are only logged.
 */
package pl.galnovex.common.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BillingActions;
import unnamed.DebugLog;
import unnamed.ResponseCode;

/**
 * This class receives broadcast notifications from Android Market service. Upon receiving a
 * notification, the {@link BillingService} will be started to handle the action.
 */

public class BillingReceiver extends BroadcastReceiver
{
	private static final String logTag = BillingReceiver.class.getSimpleName();


	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();

		if (BillingActions.ACTION_PURCHASE_STATE_CHANGED.equals(action))
		{
			// Signed data and signature are forwarded unchanged, because verification happens in
			// the service.
			String signedData = intent.getStringExtra("inapp_signed_data");
			String signature = intent.getStringExtra("inapp_signature");

			Intent localIntent = new Intent(BillingActions.ACTION_PURCHASE_STATE_CHANGED);
			localIntent.setClass(context, BillingService.class);
			localIntent.putExtra("inapp_signed_data", signedData);
			localIntent.putExtra("inapp_signature", signature);

			context.startService(localIntent);
		}
		else if (BillingActions.ACTION_NOTIFY.equals(action))
		{
			String notificationId = intent.getStringExtra("notification_id");
			DebugLog.log();

			// The service wraps this single notification id in a one-element array before
			// requesting purchase information.
			Intent localIntent = new Intent(BillingActions.ACTION_GET_PURCHASE_INFORMATION);
			localIntent.setClass(context, BillingService.class);
			localIntent.putExtra("notification_id", notificationId);

			context.startService(localIntent);
		}
		else if (BillingActions.ACTION_RESPONSE_CODE.equals(action))
		{
			long requestId = intent.getLongExtra("request_id", -1);
			// With these defaults, a missing request id arrives as -1 and a missing code arrives
			// as RESULT_ERROR's ordinal rather than the int default of 0.
			int responseCodeIndex = intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal());

			Intent localIntent = new Intent(BillingActions.ACTION_RESPONSE_CODE);
			localIntent.setClass(context, BillingService.class);
			localIntent.putExtra("request_id", requestId);
			localIntent.putExtra("response_code", responseCodeIndex);
			context.startService(localIntent);
		}
		else
		{
			DebugLog.log();
		}

	}
}
