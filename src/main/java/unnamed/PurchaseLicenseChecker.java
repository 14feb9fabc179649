/*
 * Decides whether a Google Play purchase may start by combining the stored Play purchase state
 * with the license configuration from licenseManager. If the state says nothing was bought at
 * Google Play, the purchase may go ahead. Otherwise one dialog is shown: a waiting notice for a
 * change in the last eight minutes, a dialog naming the license number when the license is not
 * bound to this device, or a generic notice. The license dialogs set the state to verify on the
 * license server, the generic one at once and the named one from its click listener.
 */
package unnamed;


import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import unnamed.LicenseManager.LicenseInfo;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseLicenseChecker {

    public final AppSettings3 licenseManager;
    public final BrandResourcesWrapper brandResources;
    public final GooglePlayPurchaseState purchaseState;

    public PurchaseLicenseChecker(AppSettings3 licenseManagerWrapper, BrandResourcesWrapper brandResourcesWrapper, GooglePlayPurchaseState googlePlayPurchaseState) {
        this.licenseManager = licenseManagerWrapper;
        this.brandResources = brandResourcesWrapper;
        this.purchaseState = googlePlayPurchaseState;
    }

    /**
     * Returns true only when no Play purchase is waiting for the licence server. Every other
     * outcome shows exactly one dialog and returns false.
     */
    public final boolean canPurchase(String productId, Activity activity) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(activity, "activity");

        Logger4 logger = PurchaseLicenseChecker.logger;
        if (logger != null) {
            logger.info("check purchase possibility for " + productId);
        }
        GooglePlayPurchaseState.PurchaseState purchase = purchaseState.getPurchaseState();
        LicenseInfo licenseInfo = licenseManager.getConfig();
        boolean licenseValidForDevice = isLicenseValidForDevice(licenseInfo);
        if (logger != null) {
            String guid = licenseInfo != null ? licenseInfo.getDeviceId() : null;
            Boolean isSubscription = licenseInfo != null ? licenseInfo.isGooglePlaySubscription() : null;
            String deviceInfo = licenseInfo != null ? licenseInfo.getDeviceId() : null;

            logger.info("check mobile license: guid: " + guid
                    + ", abonament: " + isSubscription
                    + ", deviceInfo: " + deviceInfo);
        }
        // The number is taken only when the license does not match this device, so a matching
        // license leads to the generic dialog and not to the one naming its number.
        String licenseNumber = null;
        if (!licenseValidForDevice) {
            licenseNumber = licenseInfo == null ? null : licenseInfo.getNumber();
        }
        if (logger != null) {
            logger.info("buy attempt, lic number is: " + licenseNumber + ", purchaseState is: " + purchase);
        }
        if (purchase.isNotBuyAtGp()) {
            return true;
        }
        // Recency is checked before the license number, so a purchase changed a few minutes ago
        // gets the waiting notice even when a number is known.
        if (isRecentPurchase(purchase)) {
            showWaitingForConfirmation(activity);
        } else if (!TextUtils.isEmpty(licenseNumber)) {
            showLicenseKnownDialog(licenseNumber, activity);
        } else {
            showLicenseUnknownDialog(activity);
        }
        return false;
    }

    public final void showWaitingForConfirmation(Activity activity) {
        Logger4 logger = PurchaseLicenseChecker.logger;
        if (logger != null) {
            logger.info("buy attempt, waiting for confimation");
        }
        new CustomAlertDialogBuilder(activity, R.string.aam_settings_general_license_wait_for_confirm, null, false).show();
    }

    public final boolean isRecentPurchase(GooglePlayPurchaseState.PurchaseState purchase) {
        // 480000 ms is eight minutes. A lastChange five minutes ago is greater than now minus
        // eight minutes, so that purchase counts as recent.
        return purchase.getLastChange() > System.currentTimeMillis() - 480000;
    }

    /**
     * A null license and missing operator resources both count as not valid. An empty stored
     * device id counts as valid.
     */
    public final boolean isLicenseValidForDevice(LicenseInfo licenseInfo) {
        if (licenseInfo == null) {
            return false;
        }
        Logger4 logger = PurchaseLicenseChecker.logger;
        if (logger != null) {
            logger.info("check mobile license: guid: " + licenseInfo.getDeviceId());
        }
        if (!OperatorUtils.hasOperatorRes()) {
            return false;
        }
        // A null unique id is replaced so that the contains check below gets a non-null argument.
        String deviceId = DeviceInfo.getUniqueId();
        if (deviceId == null) {
            deviceId = "";
        }
        if (!TextUtils.isEmpty(licenseInfo.getDeviceId())) {
            String deviceId2 = licenseInfo.getDeviceId();
            Intrinsics.checkNotNullExpressionValue(deviceId2, "getDeviceId(...)");
            // The stored id only has to contain the current id as a substring, and the match is
            // case-sensitive. A Google Play subscription passes even when the ids differ.
            return (StringsKt.contains(deviceId2, deviceId, false) || licenseInfo.isGooglePlaySubscription()) ?
                    true : false;
        }
        return true;
    }

    public final void showLicenseKnownDialog(String licenseNumber, Activity activity) {
        Logger4 logger = PurchaseLicenseChecker.logger;
        if (logger != null) {
            logger.info("buy attempt, waiting for confimation, license known");
        }
        // The click listener goes through confirmLicense, which stores the license number and
        // marks the state for license server verification.
        new CustomAlertDialogBuilder(activity, brandResources.getString(R.string.aam_settings_general_license_not_confirmed_msg_with_lic_no), null, (dialog, which) -> confirmLicense(this, licenseNumber, dialog, which)).show();
    }

    public final void showLicenseUnknownDialog(Activity activity) {
        Logger4 logger = PurchaseLicenseChecker.logger;
        if (logger != null) {
            logger.info("buy attempt, waiting for confimation, license unknown");
        }
        // Unlike the named-license path, the state changes as soon as this dialog is shown, with
        // no user action.
        purchaseState.setVerifyOnLicenseServerState();
        new CustomAlertDialogBuilder(activity, brandResources.getString(R.string.aam_settings_general_license_not_confirmed_msg_without_lic_no), null).show();
    }

    public static final void confirmLicense(PurchaseLicenseChecker purchaseLicenseChecker, String licenseNumber, DialogInterface dialog, int which) {
        // The license number is passed to setCountry on licenseManager before the purchase state
        // changes.
        purchaseLicenseChecker.licenseManager.setCountry(licenseNumber);
        purchaseLicenseChecker.purchaseState.setVerifyOnLicenseServerState();
    }

    public static final Logger4 logger;

    public static final Companion companion = new Companion(null);

    static {
        logger = null;
    }

    /**
     * Holds no state. The constructor that takes a DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public final static class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
