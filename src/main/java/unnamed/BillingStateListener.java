/*
 * Relays Play Billing connection events: it logs the setup response code, then runs the stored
 * callback whatever that code is, and it only logs disconnections.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingStateListener implements BillingClientStateListener {
   public final Function0<Unit> onSetupFinished;

   public BillingStateListener(Function0<Unit> onSetupFinished) {
      this.onSetupFinished = onSetupFinished;
   }

   @Override
   public void onBillingSetupFinished(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      Logger4 logger = BillingClientWrapper.getLogger();
      if (logger != null) {
         logger.info("OnBillingSetupFinished result " + billingResult.getResponseCode());
      }

      // Failed setups also reach this call, so an action deferred by
      // BillingClientWrapper.executeWhenReady still runs when the client did not become ready.
      this.onSetupFinished.invoke();
   }

   @Override
   public void onBillingServiceDisconnected() {
      Logger4 logger = BillingClientWrapper.getLogger();
      if (logger != null) {
         logger.info("OnBillingServiceDisconnected");
      }

   }
}
