package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.billing.BillingService;

/**
 * Asks the market whether in-app billing works on this device; the answer is kept in
 * isSupported.
 */
public class CheckBillingSupportedRequest extends BillingRequest {

    private static volatile boolean supported;

    public CheckBillingSupportedRequest(BillingService service) {
        super(service, -1);
    }

    public static boolean isSupported() {
        return supported;
    }

    @Override
    protected long run(MarketBillingService marketService) throws RemoteException {
        Bundle response = marketService.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
        supported = responseCodeOf(response) == ResponseCode.RESULT_OK;
        return -1;
    }
}
