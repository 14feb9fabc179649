/*
 * Receives a broadcast alarm that carries a process id and a status byte, and passes the decoded
 * status to the PurchaseProcess for that id as a timeout.
 */
package pl.galnovex.common.billing.orange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;

/**
 * To odbieramy alarmy o "przetworzeniu" czegos i przekazuje info do PurchaseProcess
 */
public class AlarmProcessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String product = intent.getStringExtra(PurchaseProcess.EXTRA_PROCESS_ID);
        // A missing status extra reads as 0 before fromCode decodes it.
        PurchaseStepState status = PurchaseStepState.Unknown.fromCode(intent.getByteExtra(PurchaseProcess.EXTRA_STATUS, (byte) 0));

        // Alarms without a process id are ignored.
        if (product != null) {
            PurchaseProcess.forProduct(context, product).onTimeout(status);
        }
    }
}
