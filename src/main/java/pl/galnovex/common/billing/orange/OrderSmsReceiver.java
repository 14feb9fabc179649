/*
 * Forwards each SMS broadcast to OrderSmsIntentService through WakefulIntentService. The original
 * extras are copied so the service can read the PDUs, and the receiver does no parsing itself.
 */
package pl.galnovex.common.billing.orange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.util.async.WakefulIntentService;

import unnamed.AppLog;

/**
 * Odebranie SMS- reagowanie na potwierdzenie zakupu przez program
 */
public class OrderSmsReceiver extends BroadcastReceiver {

	private static final String TAG = OrderSmsReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppLog.isLoggable()) {
			AppLog.log(TAG, "OrangeProcess OrderSmsReceiver: onReceive");
		}
		final Intent wIntent = new Intent(context, OrderSmsIntentService.class);
		//przekazujemy intent z parametrami orygianalnie wyslanymi do receivera
		wIntent.putExtras(intent.getExtras());
		if (AppLog.isLoggable()) {
			AppLog.log(TAG, "OrangeProcess OrderSmsReceiver onReceive: WakefulIntentService was send");
		}
		// Handing the intent to the service moves the SMS processing out of onReceive.
		WakefulIntentService.sendWakefulWork(context, wIntent);
	}
}
