/*
 * Checks a license condition and, when it holds, continues the map cloud sync.
 * checkForPromotionalLicenses hands checkAndPrompt to AsyncTasks through runCheck, so the check
 * and the follow-up call run when AsyncTasks executes that function.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseChecker {
    public final Logger4 logger = null;

    public static final Void runCheck(LicenseChecker checker, Object[] args) {
        return checker.checkAndPrompt();
    }

    public final boolean hasLicense() {
        LicenseManager licenseManagerOrCreateInstance = LicenseManager.getOrCreateInstance();
        Intrinsics.checkNotNull(licenseManagerOrCreateInstance, "getLicenseManager(...)");
        LicenseInfo licenseInfoOrLoad = licenseManagerOrCreateInstance.getLicenseInfoOrLoad();
        // True when the loaded license info is a trial or has a license, or when MapCloudSettings
        // reports delivery; a null info falls through to the delivery check.
        return (licenseInfoOrLoad != null && licenseInfoOrLoad.isTrial()) || (licenseInfoOrLoad != null && licenseInfoOrLoad.hasLicense()) || MapCloudSettings.Companion.getInstance().isDelivery();
    }

    public final void showPromoDialog() {
        LicenseSyncTask2.continueMapCloudSync(false, true, false);
    }

    public final void checkForPromotionalLicenses() {
        Logger4 logger4 = this.logger;
        if (logger4 != null) {
            logger4.info("CheckForPromotionalLicensesAsyncTask: called");
        }
        final LicenseChecker checker = this;
        AsyncTasks.executeFunction(args -> runCheck(checker, args));
    }

    /**
     * Always returns null, which runCheck passes back as its result.
     */
    public final Void checkAndPrompt() {
        if (hasLicense()) {
            showPromoDialog();
            return null;
        }
        return null;
    }
}
