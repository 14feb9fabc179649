package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.billing.BillingProduct;

/**
 * Asks Google Play which subscriptions the user holds. Only what the Play billing library reports counts:
 * purchased, not suspended, and with a Play order id. Before the first answer, or when Play answers with
 * an error, nothing is subscribed. The six products are the server's Google Play subscriptions, told apart
 * by map type (pl/eu) and period (BillingProduct.trialDays/monthDays/yearDays); a product the server list
 * does not know counts for none of them.
 */
public final class GoogleApiSubscriptionChecker {
    public static final int PL7 = 0;
    public static final int PL30 = 1;
    public static final int PL365 = 2;
    public static final int EU7 = 3;
    public static final int EU30 = 4;
    public static final int EU365 = 5;
    public static final long DAY_MILLIS = 86400000L;

    public final BillingClientWrapper billingClientWrapper;
    public final BillingProductFactory billingProductFactory;
    public final ProductIdsSubject productIdsSubject;
    public final AnalyticsWrapper analyticsWrapper;
    public final SubscriptionProlongation subscriptionProlongation;
    public final PreferenceStore4 preferenceStore;
    public final ConfigFlags configFlags;
    /** End of the current paid period of each product, 0 when not held. */
    private final long[] expiry = new long[6];
    /** Play's purchase time of each held product and the start of its current paid period. */
    private final long[] start = new long[6];
    private final long[] renewal = new long[6];
    private volatile boolean subscribed = false;

    public GoogleApiSubscriptionChecker(BillingClientWrapper billingClientWrapper, BillingProductFactory billingProductFactory,
            ProductIdsSubject productIdsSubject, AnalyticsWrapper analyticsWrapper, SubscriptionProlongation subscriptionProlongation,
            PreferenceStore4 preferenceStore, ConfigFlags configFlags) {
        Intrinsics.checkNotNullParameter(billingClientWrapper, "billingClientWrapper");
        this.billingClientWrapper = billingClientWrapper;
        this.billingProductFactory = billingProductFactory;
        this.productIdsSubject = productIdsSubject;
        this.analyticsWrapper = analyticsWrapper;
        this.subscriptionProlongation = subscriptionProlongation;
        this.preferenceStore = preferenceStore;
        this.configFlags = configFlags;
    }

    /** The answer of the last Play query; false before one came. */
    public boolean isSubscribed() {
        return subscribed;
    }

    /** Asks Play and passes true when at least one subscription is held, false otherwise or on an error. */
    public void checkAsync(Function1<? super Boolean, Unit> callback) {
        query((ok, purchases) -> {
            callback.invoke(ok && readPurchases(purchases) == 0 && subscribed);
        });
    }

    /**
     * Reads the held subscriptions into the product flags and expiries, then calls onSuccess; onError when
     * Play could not answer; onFakePurchase when a purchase lacks a Play order id (a forged purchase,
     * e.g. from a patching tool): then nothing counts as held.
     */
    public void detect(Function0<Unit> onSuccess, Function0<Unit> onError, Function0<Unit> onFakePurchase) {
        query((ok, purchases) -> {
            if (!ok) {
                onError.invoke();
            } else if (readPurchases(purchases) != 0) {
                onFakePurchase.invoke();
            } else {
                onSuccess.invoke();
            }
        });
    }

    private interface QueryResult {
        void onResult(boolean ok, List<Purchase> purchases);
    }

    private void query(QueryResult result) {
        billingClientWrapper.executeWhenReady(() -> {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            billingClientWrapper.getBillingClient().queryPurchasesAsync(params, (BillingResult billingResult, List<Purchase> purchases) ->
                    result.onResult(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK, purchases));
            return Unit.INSTANCE;
        });
    }

    /** Returns the number of forged purchases found (0 = the flags were set from the purchases). */
    private synchronized int readPurchases(List<Purchase> purchases) {
        long[] found = new long[6];
        long[] started = new long[6];
        long[] renewed = new long[6];
        Set<String> owned = new LinkedHashSet<>();
        int forged = 0;
        long now = System.currentTimeMillis();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isSuspended()) {
                    continue;
                }
                String orderId = purchase.getOrderId();
                if (orderId == null || !orderId.startsWith("GPA.")) {
                    forged++;
                    continue;
                }
                for (String productId : purchase.getProducts()) {
                    owned.add(productId);
                    BillingProduct product = BillingProduct.findByCode(productId);
                    int index = product == null ? -1 : indexOf(product);
                    long end = index < 0 ? 0L : periodEnd(purchase.getPurchaseTime(), product.getDays(), now);
                    if (index >= 0 && end > found[index]) {
                        found[index] = end;
                        started[index] = purchase.getPurchaseTime();
                        renewed[index] = end - product.getDays() * DAY_MILLIS;
                    }
                }
            }
        }
        if (forged != 0) {
            found = new long[6];
            owned.clear();
        }
        System.arraycopy(found, 0, expiry, 0, 6);
        System.arraycopy(started, 0, start, 0, 6);
        System.arraycopy(renewed, 0, renewal, 0, 6);
        subscribed = !owned.isEmpty();
        productIdsSubject.onProductIdsChanged(owned);
        return forged;
    }

    private static int indexOf(BillingProduct product) {
        if (product.getStoreTypeValue() != BillingProduct.StoreType.GooglePlaySubscription) {
            return -1;
        }
        int base = product.isPoland() ? PL7 : product.isEu() ? EU7 : -1;
        int days = product.getDays();
        int period = days == BillingProduct.trialDays ? 0 : days == BillingProduct.monthDays ? 1 : days == BillingProduct.yearDays ? 2 : -1;
        return base < 0 || period < 0 ? -1 : base + period;
    }

    /** The end of the billing period running now, counted in whole periods from the purchase. */
    private static long periodEnd(long purchaseTime, int days, long now) {
        long period = days * DAY_MILLIS;
        if (period <= 0 || now < purchaseTime) {
            return purchaseTime + Math.max(period, 0);
        }
        return purchaseTime + ((now - purchaseTime) / period + 1) * period;
    }

    public synchronized boolean hasMonthly() { return expiry[PL7] != 0; }

    public synchronized boolean hasTrial() { return expiry[PL30] != 0; }

    public synchronized boolean hasYearly() { return expiry[PL365] != 0; }

    public synchronized boolean hasHalfYearly() { return expiry[EU7] != 0; }

    public synchronized boolean hasQuarterly() { return expiry[EU30] != 0; }

    public synchronized boolean hasLifetime() { return expiry[EU365] != 0; }

    public synchronized long getMonthlyExpiry() { return expiry[PL7]; }

    public synchronized long getCancelledExpiry() { return expiry[PL30]; }

    public synchronized long getYearlyExpiry() { return expiry[PL365]; }

    public synchronized long getHalfYearlyExpiry() { return expiry[EU7]; }

    public synchronized long getQuarterlyExpiry() { return expiry[EU30]; }

    public synchronized long getLifetimeExpiry() { return expiry[EU365]; }

    /** Purchase time of the product, -1 when it is not held. */
    private synchronized long startOf(int index) { return expiry[index] == 0 ? -1L : start[index]; }

    /** Start of the product's current paid period (its last renewal), -1 when it is not held. */
    private synchronized long renewalOf(int index) { return expiry[index] == 0 ? -1L : renewal[index]; }

    public long getGooglePl7Start() { return startOf(PL7); }

    public long getPl30Start2() { return startOf(PL30); }

    public long getGooglePl365Start() { return startOf(PL365); }

    public long getGoogleEu7Start() { return startOf(EU7); }

    public long getGoogleEu30Start() { return startOf(EU30); }

    public long getGoogleEu365Start() { return startOf(EU365); }

    public long getGooglePl7Renewal() { return renewalOf(PL7); }

    public long getGooglePl30Renewal() { return renewalOf(PL30); }

    public long getGooglePl365Renewal() { return renewalOf(PL365); }

    public long getGoogleEu7Renewal() { return renewalOf(EU7); }

    public long getGoogleEu30Renewal() { return renewalOf(EU30); }

    public long getGoogleEu365Renewal() { return renewalOf(EU365); }
}
