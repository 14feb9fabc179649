/*
 * Receives the Bundle that answers whether alternative-billing-only is available, and hands a
 * BillingResult to the result listener. A null bundle is logged through the error handler with
 * code 14 and a fixed result, and that result is also delivered. Otherwise the response code and
 * debug message are read from the bundle, a nonzero code is logged and reported, and the built
 * result is delivered in every case.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.yio;
import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

public final class AlternativeBillingCallback extends zzal {
    public final BillingErrorHandler errorHandler;
    public final BillingResultListener resultListener;
    /**
     * Passed along with every error report this callback makes.
     */
    public final int requestId;

    public AlternativeBillingCallback(BillingResultListener resultListener, BillingErrorHandler errorHandler, int requestId, BillingConnection connection) {
        this.resultListener = resultListener;
        this.errorHandler = errorHandler;
        this.requestId = requestId;
    }

    @Override
    public final void zza(Bundle bundle) throws RemoteException {
        if (bundle == null) {
            this.errorHandler.report(BillingLogs.create(zzjs.NULL_BUNDLE_FROM_IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL, 14, yio.volatile__3, null, zzjz.BROADCAST_ACTION_UNSPECIFIED), this.requestId);
            this.resultListener.onResult(yio.volatile__3);
            // Returning early keeps the null bundle from being read below.
            return;
        }
        int n = zzc.zzb(bundle, "BillingClient");
        com.android.billingclient.api.BillingResult result = yio.gGv(n, zzc.zzj(bundle, "BillingClient"));
        if (n != 0) {
            zzc.zzn("BillingClient", IndexedName.format(n, "isAlternativeBillingOnlyAvailableAsync() failed. Response code: "));
            this.errorHandler.report(BillingLogs.create(zzjs.BILLING_RESULT_RECEIVED_FROM_PHONESKY, 14, result, null, zzjz.BROADCAST_ACTION_UNSPECIFIED), this.requestId);
        }
        this.resultListener.onResult(result);
    }
}
