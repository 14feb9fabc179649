package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The old Android Market's billing service (com.android.vending.billing.IMarketBillingService):
 * every request is a bundle naming its method (BILLING_REQUEST), and so is every answer.
 */
public interface MarketBillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";

    Bundle sendBillingRequest(Bundle request) throws RemoteException;
}
