/*
 * Supplies the subscription detector for dependency injection. The provides method is static, so
 * it needs no factory instance, and a null result from AppHelper fails right here rather than
 * later in a consumer.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies an instance of {@link DetectGooglePlaySubscriptions}
 */
public final class DecoderFactory implements Provider2<DetectGooglePlaySubscriptions> {
    /**
     * Builds through AppHelper and returns the result passed through Preconditions.checkNotNullFromProvides.
     */
    public static DetectGooglePlaySubscriptions provideDetectGooglePlaySubscriptions(
            LicenseManagerWrapper licenseManagerWrapper,
            DualStateFlags platformServices,
            StateQuery networkWrapper,
            GoogleApiSubscriptionChecker googlePlaySubscriptionChecker,
            SubscriptionProlongation subscriptionProlongation) {
        return Preconditions.checkNotNullFromProvides(AppHelper.createDetectGooglePlaySubscriptions(licenseManagerWrapper, platformServices, networkWrapper, googlePlaySubscriptionChecker, subscriptionProlongation));
    }
}
