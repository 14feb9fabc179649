/*
 * Stores the Flutter Messages.Result it is given, for use as a Play Billing purchase-history
 * response listener.
 */
package unnamed;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

import io.flutter.plugins.inapppurchase.Messages;

public final class PurchaseHistoryCallback implements PurchaseHistoryResponseListener {
    public final Messages.Result result;

    public PurchaseHistoryCallback(Messages.Result result) {
        this.result = result;
    }
}
