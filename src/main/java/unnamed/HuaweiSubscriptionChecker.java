/*
 * Detects Huawei-billed subscriptions and passes the owned product key to the license manager.
 * detectSubscriptions resets detectionFinished, asks the billing order manager to query all
 * subscriptions with this object as the callback, then polls for up to five seconds. onResult
 * keeps the first key, sets six plan flags from substrings of it, and clears noSubscription;
 * onNotAvailable sets it again. refreshSubscriptions then routes either to
 * notifyActiveSubscription, which picks a license-manager setter by plan flag, or to
 * prolongIfNeeded, which picks one by license state.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class HuaweiSubscriptionChecker extends LicenseState implements SubscriptionCallback {

    /**
     * Billing entry point whose order manager runs the subscription query in detectSubscriptions.
     */
    public final AppComponent2 huaweiApiBilling;
    /**
     * Holds the first key from the last non-empty onResult and is null until then; String.valueOf
     * then hands the text "null" to the license manager.
     */
    public String detectedProductKey;
    public final AtomicBoolean detectionFinished;
    public boolean noSubscription;

    public static final Marker marker = new Marker(null);
    /**
     * May be null; each use copies it to a local and checks that local before logging.
     */
    public static Logger4 logger = null;

    public HuaweiSubscriptionChecker(LicenseManagerWrapper licenseManagerWrapper, boolean eventBusActive,
                                     StateQuery networkWrapper, SubscriptionProlongation subscriptionProlongation,
                                     AppComponent2 huaweiApiBilling) {
        super(licenseManagerWrapper, eventBusActive, networkWrapper, subscriptionProlongation);
        // The superclass receives the arguments before these null checks run; noSubscription
        // starts true, so isLocked reports true until a non-empty result arrives.
        Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNull(networkWrapper, "networkWrapper");
        Intrinsics.checkNotNull(subscriptionProlongation, "subscriptionProlongation");
        Intrinsics.checkNotNull(huaweiApiBilling, "huaweiApiBilling");
        this.huaweiApiBilling = huaweiApiBilling;
        detectionFinished = new AtomicBoolean(false);
        noSubscription = true;
    }

    /**
     * The first license-manager state that holds, checked as bounds-checked, then locked, then
     * paused, decides which setter receives the key; if none holds, nothing is written.
     */
    public final void notifyOwnedSubscription() {
        if (getLicenseManager().isBoundsChecked()) {
            getLicenseManager().setUserName(String.valueOf(detectedProductKey));
        } else if (getLicenseManager().isLocked()) {
            getLicenseManager().setServerUrl(String.valueOf(detectedProductKey));
        } else if (getLicenseManager().isPaused()) {
            getLicenseManager().setRegion(String.valueOf(detectedProductKey));
        }
    }

    public final void notifyActiveSubscription() {
        // Returns early only when a subscription flag is set, no purchase flag is set and the
        // license manager is muted; any other mix falls through to the plan checks.
        if (!(!hasAnySubscriptionFlag() || hasAnyPurchaseFlag()) && getLicenseManager().isMuted()) {
            return;
        }
        // Flags are tested in a fixed order and only the first true one writes the key, so if
        // several were set, lifetime would win over yearly, for example.
        if (isLifetime()) {
            getLicenseManager().setServer(String.valueOf(detectedProductKey));
        } else if (isQuarterly()) {
            getLicenseManager().setCity(String.valueOf(detectedProductKey));
        } else if (isHalfYearly()) {
            getLicenseManager().setStreet(String.valueOf(detectedProductKey));
        } else if (isYearly()) {
            getLicenseManager().setUserName(String.valueOf(detectedProductKey));
        } else if (isStandardPlan()) {
            getLicenseManager().setServerUrl(String.valueOf(detectedProductKey));
        } else if (isMonthly()) {
            getLicenseManager().setRegion(String.valueOf(detectedProductKey));
        }
    }

    @Override
    public void refreshSubscriptions() {
        // A detected subscription takes priority; otherwise prolongation is considered only for a
        // config that marks a Huawei subscription.
        if (hasAnySubscription()) {
            notifyActiveSubscription();
            return;
        }
        LicenseInfo licenseInfo = getLicenseManager().getConfig();
        if (licenseInfo != null && licenseInfo.isHuaweiSubscription()) {
            prolongIfNeeded();
        }
    }

    @Override
    public boolean hasSubscription() {
        LicenseInfo licenseInfo = getLicenseManager().getConfig();
        return licenseInfo != null && licenseInfo.isHuaweiSubscription();
    }

    /**
     * An expired license with a subscription flag goes to notifyOwnedSubscription; otherwise a
     * trial license with a purchase flag goes to notifyProlongation; the config is read again for
     * the second test.
     */
    public final void prolongIfNeeded() {
        LicenseInfo licenseInfo = getLicenseManager().getConfig();
        if (licenseInfo != null && licenseInfo.isExpired() && hasAnySubscriptionFlag()) {
            notifyOwnedSubscription();
        } else {
            LicenseInfo licenseInfo2 = getLicenseManager().getConfig();
            if (licenseInfo2 != null && licenseInfo2.isTrial() && hasAnyPurchaseFlag()) {
                notifyProlongation();
            }
        }
    }

    @Override
    public boolean isLocked() {
        return noSubscription;
    }

    @Override
    public void onResult(Set<String> productKeys) {
        Intrinsics.checkNotNull(productKeys, "purchasedSubscriptions");
        // An empty set leaves noSubscription, the stored key and all plan flags as an earlier
        // result left them.
        if (productKeys.isEmpty()) {
            Logger4 log = logger;
            if (log != null) {
                log.info("check for huawei subscription: no subscriptions");
            }
            return;
        }
        this.noSubscription = false;
        // Only one element is kept; for a set with several keys, which one comes first depends on
        // the set's iteration order.
        this.detectedProductKey = CollectionsKt.first(productKeys);
        Logger4 log = logger;
        if (log != null) {
            log.info("check for huawei subscription: detectedOwnedProductKey: " + this.detectedProductKey);
        }
        String str = this.detectedProductKey;
        // Each flag is a case-sensitive substring test on the key; for example, key
        // "huawei_subscription_eu_30" sets quarterly true and the other five false.
        setMonthly(str != null && StringsKt.contains(str, "huawei_subscription_pl_7", false));
        String str2 = this.detectedProductKey;
        setStandardPlan(str2 != null && StringsKt.contains(str2, "huawei_subscription_pl_30", false));
        String str3 = this.detectedProductKey;
        setYearly(str3 != null && StringsKt.contains(str3, "huawei_subscription_pl_365", false));
        String str4 = this.detectedProductKey;
        setHalfYearly(str4 != null && StringsKt.contains(str4, "huawei_subscription_eu_7", false));
        String str5 = this.detectedProductKey;
        setQuarterly(str5 != null && StringsKt.contains(str5, "huawei_subscription_eu_30", false));
        String str6 = this.detectedProductKey;
        setLifetime(str6 != null && StringsKt.contains(str6, "huawei_subscription_eu_365", false));
        log = logger;
        if (log != null) {
            log.info("check for huawei subscription: PL7 %b, PL30: %b, PL365: %b, EU7 %b, EU30: %b, EU365: %b, detectedOwnedProductKey %s",
                    isMonthly(), isStandardPlan(), isYearly(), isHalfYearly(),
                    isQuarterly(), isLifetime(), detectedProductKey);
        }
        detectionFinished.set(false);
    }

    @Override
    public void onError() {
        detectionFinished.set(false);
    }

    @Override
    public void detectSubscriptions() throws InterruptedException {
        Logger4 log = logger;
        if (log != null) {
            log.info("detect Huawei subscriptions");
        }
        detectionFinished.set(false);
        // The query gets this object as its callback, so results come back through onResult,
        // onError or onNotAvailable.
        huaweiApiBilling.getOrderManager().queryAllSubscriptions(this);
        // Poll until detectionFinished is set or five seconds have passed
        long detectionWindowMilliseconds = 5 * 1000;
        long limitTime = System.currentTimeMillis() + detectionWindowMilliseconds;
        // Checks the flag every 100 ms and stops once the clock passes the deadline; starting at
        // t, the last check is the first one after t + 5000, so the wait lasts at most about 5.1
        // s, and an interrupted sleep propagates InterruptedException.
        while (!detectionFinished.get()) {
            Thread.sleep(100);
            if (System.currentTimeMillis() > limitTime) {
                log = logger;
                if (log != null) {
                    log.info("detect Huawei subscription - break");
                }
                break;
            }
        }
        log = logger;
        if (log != null) {
            log.info("detect Huawei subscriptions finish");
        }
        // Runs whether the wait ended through the flag or through the timeout.
        setTrialActive(false);
    }

    @Override
    public void onNotAvailable() {
        noSubscription = true;
    }

    /**
     * Night-mode, offline and speed-warning states, checked in that order, choose between
     * setServer, setCity and setStreet; if none holds, nothing is written.
     */
    public final void notifyProlongation() {
        if (getLicenseManager().isNightMode()) {
            getLicenseManager().setServer(String.valueOf(detectedProductKey));
        } else if (getLicenseManager().isOffline()) {
            getLicenseManager().setCity(String.valueOf(detectedProductKey));
        } else if (getLicenseManager().isSpeedWarning()) {
            getLicenseManager().setStreet(String.valueOf(detectedProductKey));
        }
    }

    @Override
    public boolean hasOtherSubscription() {
        LicenseInfo licenseInfo = getLicenseManager().getConfig();
        return licenseInfo != null && licenseInfo.isGooglePlaySubscription();
    }

    public static final class Marker {
        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Marker() {
        }
    }
}
