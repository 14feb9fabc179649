/*
 * Reports the feature as enabled only when the platform-services flags say the primary state is
 * active and the subscription checker also reports a subscription.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumFeatureGate implements Enableable {
    public final DualStateFlags platformServices;
    public final GoogleApiSubscriptionChecker subscriptionChecker;

    public PremiumFeatureGate(DualStateFlags platformServicesWrapper, GoogleApiSubscriptionChecker googlePlaySubscriptionChecker) {
        Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNullParameter(googlePlaySubscriptionChecker, "googlePlaySubscriptionChecker");
        this.platformServices = platformServicesWrapper;
        this.subscriptionChecker = googlePlaySubscriptionChecker;
    }

    @Override // unnamed.Enableable
    public boolean isEnabled() {
        // This check runs first and short-circuits, so the subscription checker is not queried
        // while the primary state is inactive.
        if (!this.platformServices.isPrimaryActive()) {
            return false;
        }
        return this.subscriptionChecker.isSubscribed();
    }
}
