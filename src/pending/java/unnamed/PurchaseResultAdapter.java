package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Takes a value as Object and passes it to the listener as a BillingResult.
 */
public final class PurchaseResultAdapter implements ValueConsumer {
    public final BillingResultListener listener;

    public PurchaseResultAdapter(BillingResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        BillingResult billingResult = (BillingResult) obj;
        // Pairs the result with a BillingQueryResult built from two new empty lists. A
        // non-BillingResult value fails the cast above with ClassCastException.
        BillingQueryResult emptyResult = new BillingQueryResult(new ArrayList<>(), new ArrayList<>());
        this.listener.onResult(billingResult, emptyResult);
    }
}
