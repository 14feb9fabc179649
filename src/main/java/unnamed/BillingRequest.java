package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.billing.BillingService;

/**
 * A request to the market's billing service. It runs at once when the service is bound; otherwise
 * the service is bound and the request waits in BillingService's queue. A request the market
 * answers later (by a RESPONSE_CODE broadcast) is kept under its request id until then.
 */
public abstract class BillingRequest {

    public static final String KEY_BILLING_REQUEST = "BILLING_REQUEST";
    public static final String KEY_API_VERSION = "API_VERSION";
    public static final String KEY_PACKAGE_NAME = "PACKAGE_NAME";
    public static final String KEY_RESPONSE_CODE = "RESPONSE_CODE";
    public static final String KEY_REQUEST_ID = "REQUEST_ID";

    private static final String TAG = LogUtils2.tagFor(BillingRequest.class);

    protected final BillingService service;
    private final int startId;
    protected long requestId;

    public BillingRequest(BillingService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    public int getStartId() {
        return startId;
    }

    /** Runs the request, binding the service first when it is not bound; false when neither works. */
    public boolean runRequest() {
        if (runIfConnected()) {
            return true;
        }
        if (BillingService.bindMarketService(service)) {
            BillingService.getPendingRequests().add(this);
            return true;
        }
        return false;
    }

    /** Runs the request when the service is bound; false when it is not or the call failed. */
    public boolean runIfConnected() {
        MarketBillingService marketService = BillingService.getMarketService();
        if (marketService == null) {
            return false;
        }
        try {
            requestId = run(marketService);
            if (requestId >= 0) {
                BillingService.getRequestsById().put(requestId, this);
            }
            return true;
        } catch (RemoteException e) {
            DebugLog.log(TAG, "market billing service died: " + e);
            BillingService.clearMarketService(marketService);
        }
        return false;
    }

    /** The market's answer to this request, which came by a RESPONSE_CODE broadcast. */
    public void responseCodeReceived(ResponseCode responseCode) {
        DebugLog.log(TAG, getClass().getSimpleName() + " answered " + responseCode);
    }

    /** Sends the request; returns its request id, or -1 when the market answers at once. */
    protected abstract long run(MarketBillingService marketService) throws RemoteException;

    protected Bundle makeRequestBundle(String method) {
        Bundle request = new Bundle();
        request.putString(KEY_BILLING_REQUEST, method);
        request.putInt(KEY_API_VERSION, 1);
        request.putString(KEY_PACKAGE_NAME, service.getPackageName());
        return request;
    }

    protected static ResponseCode responseCodeOf(Bundle response) {
        return ResponseCode.valueOf(response.getInt(KEY_RESPONSE_CODE, ResponseCode.RESULT_ERROR.ordinal()));
    }
}
