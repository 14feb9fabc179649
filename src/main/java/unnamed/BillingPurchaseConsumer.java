/*
 * Adapts an RxJava Consumer to a billing callback. Each emitted item is forwarded as a
 * BillingResult to the listener, together with the token read from the provider at that moment.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class BillingPurchaseConsumer implements Consumer {
    public final BillingResultListener handler;
    public final PurchaseToken provider;

    public BillingPurchaseConsumer(BillingResultListener handler, PurchaseToken provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        // An item that is not a BillingResult fails the cast with ClassCastException.
        handler.onResult((com.android.billingclient.api.BillingResult) o, provider.getToken());
    }
}
