/*
 * Owns one Play Billing client, built with the caller's purchase listener and connected during
 * construction. executeWhenReady runs an action at once if the client reports ready. Otherwise it
 * ends the connection, builds a fresh client and runs the action from the setup-finished callback
 * in BillingStateListener. Each rebuild replaces the billingClient field, so getBillingClient
 * returns whichever client is current. The static logger is null here, so the listener's log lines
 * are skipped.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingClientWrapper {
   public final PurchasesUpdatedListener purchasesUpdatedListener;
   public static final Logger4 logger;
   public BillingClient billingClient;
   public static final BillingClientWrapper.Companion COMPANION;

   public BillingClientWrapper(PurchasesUpdatedListener purchasesUpdatedListener) {
      Intrinsics.checkNotNullParameter(purchasesUpdatedListener, "purchasesUpdatedListener");
      this.purchasesUpdatedListener = purchasesUpdatedListener;
      // Connecting with a no-op callback here sets billingClient before any other method reads it.
      this.startConnection(() -> emptyCallback());
   }

   public final void executeWhenReady(Function0<Unit> methodOnBillingClient) {
      Intrinsics.checkNotNullParameter(methodOnBillingClient, "methodOnBillingClient");
      BillingClient current = this.billingClient;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClient");
         current = null;
      }

      // A not-ready client defers the action instead of dropping it: the action runs after the new
      // connection's setup finishes, whatever the response code.
      if (current.isReady()) {
         methodOnBillingClient.invoke();
      } else {
         this.reconnect(methodOnBillingClient);
      }
   }

   public final BillingClient getBillingClient() {
      BillingClient current = this.billingClient;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClient");
         current = null;
      }

      return current;
   }

   public final void reconnect(Function0<Unit> onBillingSetupFinished) {
      Intrinsics.checkNotNullParameter(onBillingSetupFinished, "onBillingSetupFinished");
      BillingClient current = this.billingClient;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClient");
         current = null;
      }

      // The old connection is ended before startConnection overwrites the field, because
      // afterwards nothing holds a reference to the old client.
      current.endConnection();
      this.startConnection(onBillingSetupFinished);
   }

   public final void startConnection(Function0<Unit> onSetupFinished) {
      // Pending purchases are enabled for one-time products, the application context comes from
      // LibCore, and purchase updates go to the listener given at construction.
      BillingClient client = BillingClient.newBuilder(LibCore.getAppContext()).setListener(this.purchasesUpdatedListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
      Intrinsics.checkNotNullExpressionValue(client, "build(...)");
      this.billingClient = client;
      if (client == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClient");
         client = null;
      }

      client.startConnection(new BillingStateListener(onSetupFinished));
   }

   public static final Unit emptyCallback() {
      return Unit.INSTANCE;
   }

   public static final Logger4 getLogger() {
      return logger;
   }

   static {
      COMPANION = new BillingClientWrapper.Companion((DefaultConstructorMarker)null);
      logger = null;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
