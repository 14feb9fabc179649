/*
 * run() builds a REQUEST_PURCHASE bundle for one product and sends it through the market service.
 * It fires the returned PendingIntent from the service and returns the market's request id, or -1
 * when no purchase screen came back.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.billing.BillingService;

/**
 * Asks the market to sell a product: the market's purchase screen (PURCHASE_INTENT) is opened, and
 * the result comes later as a purchase state broadcast.
 */
public class RequestPurchaseRequest extends BillingRequest {

    private static final String TAG = LogUtils2.tagFor(RequestPurchaseRequest.class);

    private final String productId;
    private final String developerPayload;

    public RequestPurchaseRequest(BillingService service, String productId, String developerPayload) {
        super(service, -1);
        this.productId = productId;
        this.developerPayload = developerPayload;
    }

    @Override
    protected long run(MarketBillingService marketService) throws RemoteException {
        Bundle request = makeRequestBundle("REQUEST_PURCHASE");
        request.putString("ITEM_ID", productId);
        // A null payload leaves the DEVELOPER_PAYLOAD key out of the request entirely.
        if (developerPayload != null) {
            request.putString("DEVELOPER_PAYLOAD", developerPayload);
        }
        Bundle response = marketService.sendBillingRequest(request);
        PendingIntent purchaseIntent = response.getParcelable("PURCHASE_INTENT");
        if (purchaseIntent == null) {
            DebugLog.log(TAG, "no purchase screen: " + responseCodeOf(response));
            // Without PURCHASE_INTENT no screen can be opened, so the response code is only logged
            // and -1 is returned.
            return -1;
        }
        try {
            // A cancelled intent is only logged; the request id is still returned below.
            purchaseIntent.send(service, 0, new Intent());
        } catch (PendingIntent.CanceledException e) {
            DebugLog.log(TAG, "purchase screen cancelled: " + e);
        }
        // This also yields -1 when the response carries no KEY_REQUEST_ID.
        return response.getLong(KEY_REQUEST_ID, -1);
    }
}
