/*
 * Packs one call of hSp.bij, with the stored client, params and listener, into a Callable so it
 * can run on an executor; call returns null once bij returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PurchaseCallable implements Callable {

    public final com.android.billingclient.api.hSp client;
    public final BillingResultListener params;
    public final PurchaseToken listener;

    public PurchaseCallable(com.android.billingclient.api.hSp client, BillingResultListener params, PurchaseToken listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.hSp.bij(this.client, this.params, this.listener);
        return null;
    }
}
