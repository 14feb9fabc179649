/*
 * Keeps plan flags that outside code fills through setters, and derives from them a rank, a
 * retention period and several unlock checks. Subclasses supply how subscriptions are found
 * (detectSubscriptions, refreshSubscriptions) and whether one exists (hasSubscription,
 * hasOtherSubscription). checkSubscription ties these together: it returns early when the market
 * is disabled, otherwise clears the license manager cache, evaluates isSubscriptionActive and,
 * only if that is true, calls detectSubscriptions, logging any exception without rethrowing it.
 * The static logger may be null, and every log call checks for that first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LicenseState {
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by all instances; null means nothing is logged.
     */
    public static Logger5 logger = null;

    public boolean monthly;
    public final LicenseManagerWrapper licenseManager;
    public final boolean marketEnabled;

    public final StateQuery networkWrapper;

    public final SubscriptionProlongation subscriptionProlongation;

    public long expiryTime;

    public boolean lifetime;

    public boolean standardPlan;

    public boolean yearly;

    public boolean trialActive;

    public boolean quarterly;

    public boolean halfYearly;

    public LicenseState(LicenseManagerWrapper licenseManagerWrapper, boolean marketEnabled, StateQuery networkWrapper, SubscriptionProlongation subscriptionProlongation) {
        // Throws on a null manager, network wrapper or prolongation; all plan flags start false
        // and expiryTime starts at 0.
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
        Intrinsics.checkNotNullParameter(subscriptionProlongation, "subscriptionProlongation");
        this.licenseManager = licenseManagerWrapper;
        this.marketEnabled = marketEnabled;
        this.networkWrapper = networkWrapper;
        this.subscriptionProlongation = subscriptionProlongation;
    }

    public final LicenseManagerWrapper getLicenseManager() {
        return this.licenseManager;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    public boolean isLocked() {
        return false;
    }

    public abstract boolean hasOtherSubscription();

    public final boolean isMonthly() {
        return this.monthly;
    }

    public final boolean isMarketTrial() {
        // True only when a trial is active and the market is enabled.
        return this.trialActive && this.marketEnabled;
    }

    public final boolean isYearly() {
        return this.yearly;
    }

    public void onResume() {
    }

    public abstract boolean hasSubscription();

    public final boolean isStandardPlan() {
        return this.standardPlan;
    }

    public final boolean isLicensedForPoland() {
        LicenseManager.LicenseInfo config;
        // Needs all three at once: the manager muted, a non-null config, and a config marked for
        // Poland; any one failing gives false.
        if (!this.licenseManager.isMuted() || (config = this.licenseManager.getConfig()) == null || !config.isPolandCountry()) {
            return false;
        }
        return true;
    }

    public final boolean isQuarterly() {
        return this.quarterly;
    }

    public final boolean isHalfYearly() {
        return this.halfYearly;
    }

    public final boolean hasAnySubscription() {
        // True when any of the six plan flags is set, since each gives a rank of at least 1.
        return getSubscriptionRank() > 0;
    }

    public final boolean hasAnySubscriptionFlag() {
        // Covers only monthly, standardPlan and yearly; the other three flags are checked by
        // hasAnyPurchaseFlag.
        return this.monthly || this.standardPlan || this.yearly;
    }

    public final boolean hasAnyPurchaseFlag() {
        return this.halfYearly || this.quarterly || this.lifetime;
    }

    public final boolean isFeatureUnlocked() {
        // Every condition must hold: no active trial, not locked, manager online, hasSubscription
        // true, no plan flag set, and the network wrapper active.
        if (this.trialActive || isLocked() || !this.licenseManager.isOnline() || !hasSubscription() || hasAnySubscription() || !this.networkWrapper.isActive()) {
            return false;
        }
        return true;
    }

    public final boolean isLifetime() {
        return this.lifetime;
    }

    public final int getSubscriptionRank() {
        // Checks flags from the highest rank down and returns the first match, so when several are
        // set the highest wins: yearly plus monthly gives 3. No flag gives 0.
        if (this.lifetime) {
            return 6;
        }
        if (this.quarterly) {
            return 5;
        }
        if (this.halfYearly) {
            return 4;
        }
        if (this.yearly) {
            return 3;
        }
        if (this.standardPlan) {
            return 2;
        }
        if (this.monthly) {
            return 1;
        }
        return 0;
    }

    public final int getRetentionDays() {
        // Same order as getSubscriptionRank, so the flag that sets the rank also picks the days:
        // lifetime or yearly give 366, quarterly or standardPlan 31, halfYearly or monthly 7, none
        // 0.
        if (this.lifetime) {
            return 366;
        }
        if (this.quarterly) {
            return 31;
        }
        if (this.halfYearly) {
            return 7;
        }
        if (this.yearly) {
            return 366;
        }
        if (this.standardPlan) {
            return 31;
        }
        if (this.monthly) {
            return 7;
        }
        return 0;
    }

    public final boolean isExpired() {
        // isExpired and isRenewable split isFeatureUnlocked by prolongation, so for one
        // prolongation state at most one of them is true.
        return isFeatureUnlocked() && this.subscriptionProlongation.isProlonged();
    }

    public final boolean isRenewable() {
        return isFeatureUnlocked() && !this.subscriptionProlongation.isProlonged();
    }

    public final void refreshLicense() {
        this.licenseManager.resetAll();
    }

    public final boolean isSubscriptionActive() {
        // Checks run in order and the first decisive one wins: offline, no config, a Play Store
        // license or another subscription give false; then expired, trial, hasSubscription or the
        // Poland license give true; anything else gives false. An expired config returns true
        // before trial or subscription are looked at.
        if (!this.licenseManager.isOnline()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("not initialized");
            }
            return false;
        }
        LicenseManager.LicenseInfo config = this.licenseManager.getConfig();
        if (config == null) {
            return false;
        }
        if (config.isPlayStoreLicense()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is Play");
            }
            return false;
        }
        if (hasOtherSubscription()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is another subscription enabled");
            }
            return false;
        } else if (config.isExpired()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is expired");
            }
            return true;
        } else if (config.isTrial()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is TRIAL");
            }
            return true;
        } else if (hasSubscription()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is subscription enabled");
            }
            return true;
        } else if (isLicensedForPoland()) {
            Logger5 log = logger;
            if (log != null) {
                log.info("is License for Poland on Europe map");
            }
            return true;
        } else {
            Logger5 log = logger;
            if (log != null) {
                log.info("another reason");
            }
            return false;
        }
    }

    public final void setStandardPlan(boolean standardPlan) {
        this.standardPlan = standardPlan;
    }

    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public final void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public final void setTrialActive(boolean z) {
        this.trialActive = z;
    }

    public final void setYearly(boolean yearly) {
        this.yearly = yearly;
    }

    public final void setLifetime(boolean lifetime) {
        this.lifetime = lifetime;
    }

    public final void setQuarterly(boolean quarterly) {
        this.quarterly = quarterly;
    }

    public final void setHalfYearly(boolean halfYearly) {
        this.halfYearly = halfYearly;
    }

    public abstract void detectSubscriptions() throws InterruptedException;

    public abstract void refreshSubscriptions();

    public final void checkSubscription() {
        Logger5 log = logger;
        if (log != null) {
            log.info("check subscription begins for " + getClass().getSimpleName());
        }
        // Returns before the cache is cleared when the market is disabled, whether or not a logger
        // is set.
        if (!this.marketEnabled) {
            Logger5 disabledLog = logger;
            if (disabledLog != null) {
                disabledLog.info("market is disabled for " + getClass().getSimpleName());
                return;
            }
            return;
        }
        // Cleared before isSubscriptionActive reads the config.
        this.licenseManager.clearCache();
        Logger5 initLog = logger;
        if (initLog != null) {
            initLog.info("license manager initialized: " + this.licenseManager.isOnline());
        }
        if (isSubscriptionActive()) {
            try {
                Logger5 detectLog = logger;
                if (detectLog != null) {
                    detectLog.info("try detect subscriptions");
                }
                detectSubscriptions();
            } catch (Exception e) {
                Logger5 errorLog = logger;
                if (errorLog != null) {
                    errorLog.wtf(e, "exception at detect subscriptions");
                }
            }
        }
        Logger5 finishLog = logger;
        if (finishLog != null) {
            finishLog.info("check subscription finish for " + getClass().getSimpleName());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
