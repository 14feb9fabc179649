/*
 * Decides whether the app should steer the user toward the European subscription, using the
 * license state, a platform-services flag, installed map data and the loaded billing product list.
 * shouldSwitchToEu first needs a non-null product list and Huawei billing reporting the fixed EU
 * subscription product as available. It then asks resolveAction for an Action and returns true for
 * anything but NONE. Nothing is cached, so every call reads the current state of the four injected
 * collaborators.
 */
package pl.galnovex.common.settings.buyupdate.helpers;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.billing.huawei.HuaweiApiBilling;

import unnamed.AvailableMapItemsProvider;
import unnamed.BillingProductHuaweiSubs;
import unnamed.BillingProductList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManagerWrapper;
import unnamed.DualStateFlags;

/**
 * Sprawdza stan najwazniejszych rzeczy pod katem zmiany subskrypcji na EU
 */
public final class SimplySwitchToEu {

    public final LicenseManagerWrapper licenseManager;
    public final DualStateFlags platformServices;
    public final AvailableMapItemsProvider mapItemsProvider;
    public final BillingProductList billingProducts;

    public SimplySwitchToEu(LicenseManagerWrapper licenseManagerWrapper,
                            DualStateFlags platformServicesWrapper,
                            AvailableMapItemsProvider availableMapItemsProvider,
                            BillingProductList billingProductListWrapper) {
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNullParameter(availableMapItemsProvider, "availableMapItemsProvider");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");

        this.licenseManager = licenseManagerWrapper;
        this.platformServices = platformServicesWrapper;
        this.mapItemsProvider = availableMapItemsProvider;
        this.billingProducts = billingProductListWrapper;
    }

    public final boolean shouldSwitchToEu() {
        if (this.billingProducts.getProducts() == null) return false;

        if (!HuaweiApiBilling.INSTANCE.isProductAvailable(this.getSubscriptionProductId())) return false;

        // Fixed to false here, so shouldDetectSubscription can never fire from this path, and the
        // other predicates apply their license-validity and expiry checks.
        boolean isFirstLoginAttempt = false;

        switch (this.resolveAction(isFirstLoginAttempt)) {
            case NONE:
                return false;
            case ASK_FOR_BUY_SUBSCRIPTION_EU:
            case DOWNLOAD_EU_MAP:
            case LOAD_EUROPE_MAP_WITH_RESTART_APP:
            case DETECT_SUBSCRIPTION_ON_EU_MAP:
                return true;
            default:
                // Reachable only if Action gains a constant that this switch does not list.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getSubscriptionProductId() {
        // Builds a Huawei subscription descriptor for region "eu" with 30 and an empty string only
        // to read its product id.
        String productId = (new BillingProductHuaweiSubs(BillingProduct.StoreType.HuaweiSubscription, "eu", 30, "")).getProductId();
        // Throws if the descriptor yields a null product id instead of passing null on to the
        // billing check.
        Intrinsics.checkNotNullExpressionValue(productId, "BillingProductHuaweiSubs\u2026, \"eu\", 30, \"\").productId");
        return productId;
    }

    /**
     * Order sets priority, so the first matching rule wins. For example, with false passed, a
     * manager that is not licensed, license info that is valid, Europe enabled and no Europe map
     * gives these results: canLoadEuropeMap is false, then needsMapDownload is true, so the result
     * is DOWNLOAD_EU_MAP.
     */
    public final Action resolveAction(boolean isFirstLoginAttempt) {
        return this.isPlatformUnavailable()
                ? Action.NONE
                : (this.hasValidLicense()
                ? Action.NONE
                : (this.canLoadEuropeMap(isFirstLoginAttempt)
                ? Action.LOAD_EUROPE_MAP_WITH_RESTART_APP
                : (this.needsMapDownload(isFirstLoginAttempt)
                ? Action.DOWNLOAD_EU_MAP
                : (this.needsPurchase(isFirstLoginAttempt)
                ? Action.ASK_FOR_BUY_SUBSCRIPTION_EU
                : (this.shouldDetectSubscription(isFirstLoginAttempt)
                ? Action.DETECT_SUBSCRIPTION_ON_EU_MAP
                : Action.NONE)))));
    }

    /**
     * Outside a first attempt, this needs valid license info. It then needs Europe enabled and,
     * only if it is, a Europe map already present.
     */
    public final boolean canLoadEuropeMap(boolean isFirstLoginAttempt) {
        if (!isFirstLoginAttempt) {
            LicenseInfo licenseInfo = this.licenseManager.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
            if (!licenseInfo.isValid()) {
                return false;
            }
        }

        LicenseManagerWrapper manager = this.licenseManager;
        boolean result = manager.isEuropeEnabled();
        if (result) {
            result = this.mapItemsProvider.hasEuropeMap();
        }

        return result;
    }

    public final boolean hasValidLicense() {
        if (this.licenseManager.isLicensed()) {
            LicenseInfo licenseInfo = this.licenseManager.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
            return licenseInfo.isValid();
        } else {
            return false;
        }
    }

    /**
     * A first attempt never asks for a purchase. Otherwise this is true when the license info is
     * expired or is a trial.
     */
    public final boolean needsPurchase(boolean isFirstLoginAttempt) {
        if (isFirstLoginAttempt) {
            return false;
        } else {
            LicenseInfo licenseInfo = this.licenseManager.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
            if (!licenseInfo.isExpired()) {
                // Fetches the config again rather than reusing the earlier value, so a change
                // between the two reads is seen.
                licenseInfo = this.licenseManager.getConfig();
                Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
                if (!licenseInfo.isTrial()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Gated on valid license info except on a first attempt, and true only when no Europe map is
     * present.
     */
    public final boolean needsMapDownload(boolean isFirstLoginAttempt) {
        if (!isFirstLoginAttempt) {
            LicenseInfo licenseInfo = this.licenseManager.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
            if (!licenseInfo.isValid()) {
                return false;
            }
        }

        return !this.mapItemsProvider.hasEuropeMap();
    }

    /**
     * Only a first attempt with a licensed manager qualifies. It is true when that license is
     * neither a Google Play nor a Huawei subscription.
     */
    public final boolean shouldDetectSubscription(boolean isFirstLoginAttempt) {
        if (isFirstLoginAttempt && this.licenseManager.isLicensed()) {
            LicenseInfo licenseInfo = this.licenseManager.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManagerWrapper.licenseInfo");
            return !(licenseInfo.isGooglePlaySubscription() || licenseInfo.isHuaweiSubscription());
        } else {
            return false;
        }
    }

    /**
     * An inactive secondary flag makes resolveAction return NONE before any license check.
     */
    public final boolean isPlatformUnavailable() {
        return !this.platformServices.isSecondaryActive();
    }

    /**
     * Every constant except NONE makes shouldSwitchToEu return true.
     */
    public enum Action {
        NONE,
        ASK_FOR_BUY_SUBSCRIPTION_EU,
        DOWNLOAD_EU_MAP,
        LOAD_EUROPE_MAP_WITH_RESTART_APP,
        DETECT_SUBSCRIPTION_ON_EU_MAP
    }
}
