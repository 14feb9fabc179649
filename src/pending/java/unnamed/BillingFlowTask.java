/*
 * Wraps one call to hSp.RQg, with the stored client, request and callback, as a Callable so the
 * call can run later, for example on an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BillingFlowTask implements Callable {

    public final com.android.billingclient.api.hSp billingClient;
    public final BillingFlowRequest params;
    public final com.android.billingclient.api.cOc callback;

    public BillingFlowTask(com.android.billingclient.api.hSp billingClient, BillingFlowRequest params, com.android.billingclient.api.cOc callback) {
        this.billingClient = billingClient;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.hSp.RQg(this.billingClient, this.params, this.callback);
        // The Callable gives back no result of its own and always returns null.
        return null;
    }

}
