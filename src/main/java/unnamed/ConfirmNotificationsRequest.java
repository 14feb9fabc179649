/*
 * Sends a CONFIRM_NOTIFICATIONS billing request that carries the notification ids given at
 * construction, and returns the request id from the market's reply bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.billing.BillingService;

/**
 * Tells the market that its purchase notifications were handled, so it stops sending them.
 */
public class ConfirmNotificationsRequest extends BillingRequest {

    private final String[] notifyIds;

    public ConfirmNotificationsRequest(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    protected long run(MarketBillingService marketService) throws RemoteException {
        Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", notifyIds);
        Bundle response = marketService.sendBillingRequest(request);
        // A reply without KEY_REQUEST_ID, or with a value of another type, gives -1, and callers
        // see that in place of a request id.
        return response.getLong(KEY_REQUEST_ID, -1);
    }
}
