package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.billing.BillingService;

/**
 * Asks the market for the purchases behind its notifications; they come as a signed purchase state
 * broadcast carrying the nonce sent here, which PurchaseVerifier then expects.
 */
public class GetPurchaseInformationRequest extends BillingRequest {

    private final String[] notifyIds;
    private long nonce;

    public GetPurchaseInformationRequest(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    protected long run(MarketBillingService marketService) throws RemoteException {
        nonce = PurchaseVerifier.generateNonce();
        Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", nonce);
        request.putStringArray("NOTIFY_IDS", notifyIds);
        Bundle response = marketService.sendBillingRequest(request);
        return response.getLong(KEY_REQUEST_ID, -1);
    }

    @Override
    public void responseCodeReceived(ResponseCode responseCode) {
        super.responseCodeReceived(responseCode);
        if (responseCode != ResponseCode.RESULT_OK) {
            PurchaseVerifier.removeNonce(nonce);
        }
    }
}
