/*
 * Records the delivery report for an outgoing purchase SMS on the active PurchaseProcess and then
 * saves it. It ignores other actions, and it also ignores a missing or inactive process. When the
 * process has asked to cancel, a delivered SMS also marks it cancelled and moves it to the
 * CancellationSuccessfull state.
 */
package pl.galnovex.common.billing.orange;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LogTagFactory;
import unnamed.PurchaseErrorType;
import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;

public class DeliveredSmsReceiver extends BroadcastReceiver {

    private static final String TAG = LogTagFactory.forClass(DeliveredSmsReceiver.class);

    public static final String ACTION_SMS_DELIVERED = DeliveredSmsReceiver.class.getName() + ".SMS_DELIVERED";

    /*
     * (non-Javadoc)
     * @see
     * android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!action.equals(ACTION_SMS_DELIVERED)) {
            return;
        }
        // Only the active process is updated; the intent carries no process id for this receiver.
        PurchaseProcess process = PurchaseProcess.getActive(context);
        if (process == null) {
            return;
        }
        if (!process.isActive()) {
            return;
        }
        // The result code is the one the SMS framework set for the delivery PendingIntent. Codes
        // other than OK and CANCELED change nothing, but the process is still saved.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                if (process.isCancelRequested()) {
                    process.setResult(Activity.RESULT_OK, PurchaseStepState.Unknown);
                    process.markCancelled(true);
                    process.setState(PurchaseStepState.CancellationSuccessfull);
                } else {
                    process.setResult(Activity.RESULT_OK, PurchaseStepState.Unknown);
                }
                break;
            case Activity.RESULT_CANCELED:
                // An undelivered SMS still stores RESULT_OK as the result. The failure is carried
                // only by the SmsWasNotDelivered error, with an empty message.
                process.setResult(Activity.RESULT_OK, PurchaseStepState.Unknown);
                process.setError(PurchaseErrorType.SmsWasNotDelivered, "");
                break;
            default:
                break;
        }
        // Saving runs after every branch, including the default one.
        process.save();

    }

}
