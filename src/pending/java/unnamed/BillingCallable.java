/*
 * Adapts a purchase task to Callable. call passes the stored billing client and task to
 * BillingClientImpl.processPurchaseTask and always returns null.
 */
package unnamed;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {

    public final BillingClientImpl billingClient;
    public final PurchaseResultListener2 purchaseTask;

    public BillingCallable(BillingClientImpl billingClient, PurchaseResultListener2 purchaseTask) {
        this.billingClient = billingClient;
        this.purchaseTask = purchaseTask;
    }

    /**
     * The Callable's own value is null, so any result must come through what processPurchaseTask
     * does with the task.
     */
    @Override
    public final Object call() {
        BillingClientImpl.processPurchaseTask(this.billingClient, this.purchaseTask);
        return null;
    }
}
