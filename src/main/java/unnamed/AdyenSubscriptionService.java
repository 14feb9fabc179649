package unnamed;

import unnamed.LicenseManager.LicenseInfo;

/**
 * The Adyen (web shop) subscription source that SubscriptionDetector asks before the stores: it is
 * in use on this device while the licence held is an Adyen licence. The server it fetches the
 * subscription from is not in the tree (no endpoint), so it stands in as a licence server that
 * refuses: never available, no subscription found.
 */
public final class AdyenSubscriptionService implements HuaweiSubscriptionService {

    public final LicenseManagerWrapper licenseManagerWrapper;

    public AdyenSubscriptionService(LicenseManagerWrapper licenseManagerWrapper) {
        this.licenseManagerWrapper = licenseManagerWrapper;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isActive() {
        LicenseInfo licenseInfo = licenseManagerWrapper.getLicense();
        return licenseInfo != null && licenseInfo.isAdyenLicense();
    }

    @Override
    public boolean hasSubscription() {
        return false;
    }

    @Override
    public void fetchSubscription() {
        throw new UnsupportedOperationException("No Adyen subscription server");
    }
}
