/*
 * A Callable that, when called, passes its client, listener and params to the static hSp.dyl and
 * returns null, so that call can be handed to an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BillingTask implements Callable {
    public final com.android.billingclient.api.hSp billingClient;
    public final PurchaseParams params;
    public final PurchaseResultListener responseListener;

    /**
     * The constructor takes the listener before the params, which differs from the field order.
     */
    public BillingTask(com.android.billingclient.api.hSp billingClient, PurchaseResultListener purchaseResultListener, PurchaseParams purchaseParams) {
        this.billingClient = billingClient;
        this.responseListener = purchaseResultListener;
        this.params = purchaseParams;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.hSp.dyl(this.billingClient, this.responseListener, this.params);
        return null;
    }
}
