/*
 * Runnable that tells a billing client's listener the service has disconnected, so the notice can
 * be posted to run elsewhere.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingDisconnectRunnable implements Runnable {
    public final BillingClientHolder listener;

    public BillingDisconnectRunnable(BillingClientHolder billingClientHolder) {
        this.listener = billingClientHolder;
    }

    @Override
    public final void run() {
        BillingClientHolder billingClientHolder = this.listener;
        // The listener is obtained through hSp.Ivg from the holder's billingClient. Any Throwable
        // it raises is logged under the "BillingClient" tag and is never rethrown from run.
        try {
            com.android.billingclient.api.hSp.Ivg(billingClientHolder.billingClient).onBillingServiceDisconnected();
        } catch (Throwable th) {
            zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
        }
    }
}
