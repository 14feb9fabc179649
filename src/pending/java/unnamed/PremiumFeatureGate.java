package unnamed;

public final class PremiumFeatureGate implements Enableable {
    public final DualStateFlags platformServices;
    public final GoogleApiSubscriptionChecker subscriptionChecker;

    public PremiumFeatureGate(DualStateFlags platformServicesWrapper, GoogleApiSubscriptionChecker googlePlaySubscriptionChecker) {
        Preconditions6.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Preconditions6.checkNotNullParameter(googlePlaySubscriptionChecker, "googlePlaySubscriptionChecker");
        this.platformServices = platformServicesWrapper;
        this.subscriptionChecker = googlePlaySubscriptionChecker;
    }

    @Override // unnamed.Enableable
    public boolean isEnabled() {
        if (!this.platformServices.isPrimaryActive()) {
            return false;
        }
        return this.subscriptionChecker.isSubscribed();
    }
}
