/*
 * Delivers a stored BillingResult to the onBillingSetupFinished listener taken from the holder's
 * billingClient, on whatever thread runs this task.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzc;

public final class BillingSetupRunnable implements Runnable {
  public final BillingClientHolder listenerHolder;
  public final BillingResult billingResult;

  public BillingSetupRunnable(BillingClientHolder listenerHolder, BillingResult billingResult) {
    this.listenerHolder = listenerHolder;
    this.billingResult = billingResult;
  }

  @Override
  public final void run() {
    // Any Throwable from the lookup or from the listener is caught and handed to zzc.zzo with the
    // tag BillingClient, so it never reaches the thread running this task.
    try {
      com.android.billingclient.api.hSp.Ivg(listenerHolder.billingClient)
          .onBillingSetupFinished(billingResult);
    } catch (final Throwable t) {
      zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", t);
    }
  }
}
