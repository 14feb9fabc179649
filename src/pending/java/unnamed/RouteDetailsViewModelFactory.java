package unnamed;

import dagger.internal.Preconditions;

public final class RouteDetailsViewModelFactory implements Provider2<SubscriptionDetector> {
    /**
     * All seven dependencies go to AppHelper.createSubscriptionDetector in the same order. The
     * resulting detector is passed through Preconditions.checkNotNullFromProvides, so the class name does not describe what
     * is built.
     */
    public static SubscriptionDetector create(HuaweiSubscriptionService huaweiSubscriptionService,
                                              HuaweiSubscriptionChecker huaweiSubscriptionChecker,
                                              DetectGooglePlaySubscriptions subscriptionDetector,
                                              LicenseState2 subscriptionRepository,
                                              SubscriptionProlongation subscriptionProlongation,
                                              AnalyticsWrapper analyticsWrapper,
                                              LicenseManagerWrapper licenseManagerWrapper) {
        return Preconditions.checkNotNullFromProvides(
                AppHelper.createSubscriptionDetector(huaweiSubscriptionService,
                        huaweiSubscriptionChecker,
                        subscriptionDetector,
                        subscriptionRepository,
                        subscriptionProlongation,
                        analyticsWrapper,
                        licenseManagerWrapper)
        );
    }
}
