/*
 * Asks the Huawei IAP client which subscriptions the user owns and reports one product's state to
 * a listener. queryOwnedPurchases sends an owned-purchases request for price type 2, which is
 * subscriptions, and registers callbacks on the returned task. On success, onOwnedPurchasesResult
 * passes the result to notifySubscriptionResult. That method uses findSubscription to pick the
 * matching purchase, records its renewal count in analytics, and then signals the listener. On
 * failure, onOwnedPurchasesFailure passes the exception to logFailure.
 */
package unnamed;

import pl.galnovex.common.util.analytics.model.AnalyticsLicenseRenew;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionChecker {
    /**
     * Resolved only when queryOwnedPurchases first calls getValue, so building a checker does not
     * create the client.
     */
    public final kotlin.Lazy<IapClient> iapClient;
    public final AnalyticsWrapper analyticsWrapper;
    public static final Logger4 debugLogger = null;
    public static final Companion logger = new Companion(null);

    public SubscriptionChecker(kotlin.Lazy<? extends IapClient> iapClient, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(iapClient, "iapClient");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.iapClient = (kotlin.Lazy<IapClient>) iapClient;
        this.analyticsWrapper = analyticsWrapper;
    }

    /**
     * Static bridges called by the task callbacks; they only forward to the instance methods.
     */
    public static final void onOwnedPurchasesResult(SubscriptionChecker checker, String subscriptionName, SingleSubscriptionListener listener, OwnedPurchasesResult result) {
        checker.notifySubscriptionResult(result, subscriptionName, listener);
    }

    public static final void onOwnedPurchasesFailure(SubscriptionChecker checker, Exception e) {
        // Throws a NullPointerException here if the task reports a null exception.
        Intrinsics.checkNotNull(e);
        checker.logFailure(e);
    }

    public final void queryOwnedPurchases(final String subscriptionName, final SingleSubscriptionListener huaweiSingleSubscriptionListenerInfo) {
        Intrinsics.checkNotNullParameter(subscriptionName, "subscriptionName");
        Intrinsics.checkNotNullParameter(huaweiSingleSubscriptionListenerInfo, "huaweiSingleSubscriptionListenerInfo");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(2);
        com.huawei.hmf.tasks.Task<OwnedPurchasesResult> task = this.iapClient.getValue().obtainOwnedPurchases(ownedPurchasesReq);
        final SubscriptionChecker $this$run = this;
        // Both callbacks run only when the task completes. On failure only logFailure runs, so the
        // listener gets neither onComplete nor onProgress.
        task.addOnSuccessListener((com.huawei.hmf.tasks.OnSuccessListener<OwnedPurchasesResult>) result -> onOwnedPurchasesResult($this$run, subscriptionName,
                huaweiSingleSubscriptionListenerInfo, result));
        task.addOnFailureListener(e -> onOwnedPurchasesFailure($this$run, e));
    }

    public final void logFailure(Exception e) {
        Logger4 log = debugLogger;
        if (log != null) {
            log.wtf(e.fillInStackTrace(), "Exception at onFailure (single subscription)");
        }

    }

    public final void notifySubscriptionResult(OwnedPurchasesResult result, String productId, SingleSubscriptionListener listener) {
        InAppPurchaseData inAppPurchaseData = this.findSubscription(result, productId);
        long subscriptionBeginTimeStamp = IapPurchaseUtils.latestPurchaseTime(inAppPurchaseData);
        // With no matching purchase the period count falls back to 0, so analytics still gets an
        // update, with a renew count of 0.
        long subscriptionPeriods = inAppPurchaseData != null ? inAppPurchaseData.getNumOfPeriods() : 0L;
        AnalyticsWrapper analytics = this.analyticsWrapper;
        // The same SubscriptionHuawei object is used on every call and is given this call's count
        // just before it is handed to analytics.
        AnalyticsLicenseRenew eventType = AnalyticsLicenseRenew.SubscriptionHuawei;
        // The long is narrowed to int, so a count of 12 passes as 12, but counts above
        // Integer.MAX_VALUE would wrap.
        eventType.setCountOfRenew((int) subscriptionPeriods);
        analytics.updateLicenseRenew(eventType);
        Logger4 log = debugLogger;
        if (log != null) {
            log.info("subscriptionBeginTimeStamp is: " + subscriptionBeginTimeStamp);
        }

        // A begin time of 0, which includes the no-match case when latestPurchaseTime yields 0,
        // ends with onComplete; any nonzero time, such as 5, goes to onProgress with that value.
        if (subscriptionBeginTimeStamp == 0L) {
            listener.onComplete();
        } else {
            listener.onProgress(subscriptionBeginTimeStamp);
        }

    }

    /**
     * Walks the purchase list in order and returns the first entry that passes signature
     * verification and whose product id equals productId. A null result, a null list or no match
     * gives null. Entries that fail verification are skipped. Any throwable inside, including
     * checked ones from parsing, leaves unchanged through rethrow.
     */
    public final InAppPurchaseData findSubscription(OwnedPurchasesResult result, String productId) {
        try {
            List<String> inAppPurchaseDataList;
            if (result != null) {
                inAppPurchaseDataList = result.getInAppPurchaseDataList();
            } else {
                inAppPurchaseDataList = null;
            }

            if (inAppPurchaseDataList != null) {
                Iterator<String> iterator = inAppPurchaseDataList.iterator();

                while (iterator.hasNext()) {
                    String purchaseData = iterator.next();
                    Logger4 log = debugLogger;
                    if (log != null) {
                        log.info("check subscription for " + purchaseData);
                    }

                    Intrinsics.checkNotNull(purchaseData);
                    // Verification takes the whole result as well as the raw entry string, since
                    // the entry alone is not enough for it.
                    if (IapPurchaseUtils.verifyPurchaseSignature(result, purchaseData)) {
                        if (log != null) {
                            log.info("check (single subscriptions) for: " + purchaseData);
                        }

                        InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(purchaseData);
                        inAppPurchaseData.getPurchaseState();
                        // areEqual is null-safe, so an entry without a product id simply fails to
                        // match.
                        if (Intrinsics.areEqual(inAppPurchaseData.getProductId(), productId)) {
                            return inAppPurchaseData;
                        }
                    } else {
                        if (log != null) {
                            log.info("failed signature for single subscription");
                        }
                    }
                }
            }

            Logger4 log = debugLogger;
            if (log != null) {
                log.info("not found subscription for: " + productId);
            }

            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
