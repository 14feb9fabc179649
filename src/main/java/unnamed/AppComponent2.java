/*
 * Front for Huawei in-app purchases: it shares one lazily created IapClient among four helpers and
 * spaces store calls apart. Each synchronized store operation first waits in awaitServerReady
 * until 400 ms have passed since lastCallTimeMillis, runs its helper, then stamps the time with
 * updateLastCallTime. initStoreProducts must run before purchaseProduct and isSubscribed can use
 * subscriptionFlow; until then a purchase launches nothing and isSubscribed answers false. The
 * request code 871 given to the purchase launcher and handler is the same value getRequestCode
 * returns, so callers can match activity results and pass them to handleActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;

import pl.galnovex.common.AppBase;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponent2 {
  public static final Companion Companion = new Companion(null);
  /**
   * Null until initStoreProducts assigns it, so every reader null-checks it.
   */
  public HuaweiProductLoader subscriptionFlow;
  /**
   * Built on the first get() by iapClientProvider$lambda$0; every helper holds this same Lazy, so
   * they all share one IapClient.
   */
  public final kotlin.Lazy<IapClient> iapClientProvider;
  public final HuaweiPurchaseLauncher purchaseHandler;
  public final HuaweiPurchaseHandler subscriptionHandler;
  public final SubscriptionChecker analyticsTracker;
  public final SubscriptionsRepository orderManager;
  /**
   * Epoch milliseconds of the last stamped store operation; it starts at 0, so the first call
   * never waits.
   */
  public long lastCallTimeMillis;

  public AppComponent2() {
    super();
    this.iapClientProvider = kotlin.LazyKt.lazy(() -> iapClientProvider$lambda$0());
    kotlin.Lazy<IapClient> iapClientProvider1 = this.iapClientProvider;
    // 871 is the same request code given to subscriptionHandler and returned by getRequestCode.
    this.purchaseHandler = new HuaweiPurchaseLauncher(iapClientProvider1, 871);
    kotlin.Lazy<IapClient> iapClientProvider2 = this.iapClientProvider;
    this.subscriptionHandler = new HuaweiPurchaseHandler(iapClientProvider2, 871);
    kotlin.Lazy<IapClient> iapClientProvider3 = this.iapClientProvider;
    // Comes from the app-wide component; checkNotNullExpressionValue throws if it returns null.
    AnalyticsWrapper analyticsWrapper = AppBase.getAppComponent().getAnalyticsWrapper();
    Intrinsics.checkNotNullExpressionValue(analyticsWrapper, "getAnalyticsWrapper(...)");
    this.analyticsTracker = new SubscriptionChecker(iapClientProvider3, analyticsWrapper);
    kotlin.Lazy<IapClient> iapClientProvider4 = this.iapClientProvider;
    this.orderManager = new SubscriptionsRepository(iapClientProvider4);
  }

  /**
   * Each call replaces subscriptionFlow with a new HuaweiProductLoader and refreshes it at once.
   */
  public final synchronized void initStoreProducts(StoreProducts storeProducts) {
    Intrinsics.checkNotNullParameter(storeProducts, "storeProducts");
    // Throttles before the loader is built, because its refresh runs straight after.
    this.awaitServerReady();
    kotlin.Lazy<IapClient> iapClientProvider1 = this.iapClientProvider;
    PurchaseStore purchaseStore = AppBase.getAppComponent().getSubscriptionModelRepository();
    Intrinsics.checkNotNullExpressionValue(purchaseStore, "getSubscriptionModelRepository(...)");
    DualStateFlags platformServices = AppBase.getAppComponent().getPlatformServiceWrapper();
    Intrinsics.checkNotNullExpressionValue(platformServices, "getPlatformServiceWrapper(...)");
    LicenseManagerWrapper licenseManagerWrapper = AppBase.getAppComponent().getLicenseManagerWrapper();
    Intrinsics.checkNotNullExpressionValue(licenseManagerWrapper, "getLicenseManagerWrapper(...)");
    SubscriptionDetector subscriptionDetector = AppBase.getAppComponent().getSubscriptionDetector();
    Intrinsics.checkNotNullExpressionValue(subscriptionDetector, "getSubscriptionDetector(...)");
    BillingProductList billingProductListWrapper = AppBase.getAppComponent().getBillingProductListWrapper();
    Intrinsics.checkNotNullExpressionValue(billingProductListWrapper, "getBillingProductListWrapper(...)");
    // HuaweiProductLoader gets the throttle as a callback, so its own store calls also wait.
    Function0<Unit> waitForServerReady = new WaitForServerReadyReference(this);;
    this.subscriptionFlow = new HuaweiProductLoader(
      iapClientProvider1,
      storeProducts,
      purchaseStore,
      platformServices,
      licenseManagerWrapper,
      subscriptionDetector,
      billingProductListWrapper,
      waitForServerReady
    );

    // Read back through the field; it was just assigned a non-null loader, so refreshSubscriptions
    // runs here.
    HuaweiProductLoader productIndex = this.subscriptionFlow;
    if (productIndex != null) {
      productIndex.refreshSubscriptions();
    }

    // Stamped after refreshSubscriptions returns, so the next operation waits 400 ms from this
    // point.
    this.updateLastCallTime();
  }

  public final synchronized boolean handleActivityResult(int requestCode, Intent intent) {
    this.awaitServerReady();
    // Returns whatever the handler reports for this request code and intent.
    boolean result = this.subscriptionHandler.handlePurchaseResult(requestCode, intent);
    this.updateLastCallTime();
    return result;
  }

  public final synchronized void subscribeSingle(String subscriptionName, SingleSubscriptionListener huaweiSingleSubscriptionListenerInfo) {
    Intrinsics.checkNotNullParameter(subscriptionName, "subscriptionName");
    Intrinsics.checkNotNullParameter(huaweiSingleSubscriptionListenerInfo, "huaweiSingleSubscriptionListenerInfo");
    this.awaitServerReady();
    // Reports the owned-purchase result for subscriptionName through the given listener.
    this.analyticsTracker.queryOwnedPurchases(subscriptionName, huaweiSingleSubscriptionListenerInfo);
    this.updateLastCallTime();
  }

  public final synchronized void purchaseProduct(Activity activity, String productId) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(productId, "productId");
    this.awaitServerReady();
    // These analytics events are sent before the loader null check, so they fire even when no
    // purchase can be launched.
    AppBase.getAppComponent().getAnalyticsWrapper().prePurchaseSubscription(productId);
    // beginCheckout is only sent when the repository finds a purchase model for productId.
    AnalyticsBeginCheckoutModel beginCheckoutModel = AppBase.getAppComponent().getSubscriptionModelRepository().findPurchase(productId);
    if (beginCheckoutModel != null) {
      AppBase.getAppComponent().getAnalyticsWrapper().beginCheckout((AnalyticsBeginCheckoutModel) beginCheckoutModel);
    }

    HuaweiProductLoader productIndex = this.subscriptionFlow;
    if (productIndex != null) {
      // The loader's price type for productId is handed to launchPurchase along with the activity.
      int priceType = productIndex.getProductPriceType(productId);
      this.purchaseHandler.launchPurchase(activity, productId, priceType);
      // Only stamped when a purchase was actually launched.
      this.updateLastCallTime();
    }
  }

  public final void updateLastCallTime() {
    this.lastCallTimeMillis = System.currentTimeMillis();
  }

  // Keeps at least 400 ms between consecutive calls to the store.
  public final void awaitServerReady() {
    try {
      // Example: last call at 1000 and now 1250 give a threshold of 1400 and a 150 ms sleep; at
      // now 1500 nothing sleeps, and at exactly 1400 the sleep is 0 and is skipped.
      long callTimeThreshold = this.lastCallTimeMillis + (long) 400;
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis <= callTimeThreshold) {
        long waitTime = callTimeThreshold;
        long maxWaitMillis = (long) 400;
        // The 400 cap bounds the sleep if the clock has gone backwards: now 500 against threshold
        // 1400 would be 900 but sleeps 400.
        long sleepMillis = Math.min(waitTime - currentTimeMillis, maxWaitMillis);
        if (sleepMillis > 0L) {
          Thread.sleep(sleepMillis);
        }
      }
    } catch (Throwable thrown) {
      // rethrow casts to an unchecked type parameter, so an InterruptedException from sleep
      // escapes unchanged without a throws clause.
      throw rethrow(thrown);
    }
  }

  public final boolean isSubscribed(String productId) {
    Intrinsics.checkNotNullParameter(productId, "productId");
    HuaweiProductLoader productIndex = this.subscriptionFlow;
    // False before initStoreProducts has created a loader.
    boolean subscribed = productIndex != null ? productIndex.containsProduct(productId) : false;
    return subscribed;
  }

  public final int getRequestCode() {
    return 871;
  }

  public final HuaweiProductLoader getSubscriptionFlow() {
    return this.subscriptionFlow;
  }

  public final SubscriptionsRepository getOrderManager() {
    return this.orderManager;
  }

  /**
   * Builds the client from the application context; the Lazy runs this once, on first use.
   */
  public static final IapClient iapClientProvider$lambda$0() {
    Context context = AppContext.getAppContext();
    IapClient iapClient = Iap.getIapClient(context);
    return iapClient;
  }

  /**
   * Static bridge that WaitForServerReadyReference calls with its receiver.
   */
  public static final void awaitServerReadyFor(AppComponent2 this$0) {
    this$0.awaitServerReady();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
