package pl.galnovex.common.billing.orange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BillingProcessor;

/**
 * To odbieramy alarmy o "przetworzeniu" czegos i przekazuje info do BillingProcessor
 */
public class AlarmProcessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String product = intent.getStringExtra(BillingProcessor.EXTRA_PRODUCT);
        // A missing status extra reads as byte 0 and is mapped through fromCode.
        BillingProcessor.Status status = BillingProcessor.Status.Unknown.fromCode(intent.getByteExtra(BillingProcessor.EXTRA_STATUS, (byte) 0));

        // Broadcasts without a product are dropped.
        if (product != null) {
            BillingProcessor.forProduct(context, product).handleStatus(status);
        }
    }
}
