package unnamed;

/**
 * Supplies an instance of {@link DetectGooglePlaySubscriptions}
 */
public final class DecoderFactory implements Provider2<DetectGooglePlaySubscriptions> {
    /**
     * Builds through AppHelper and returns the result passed through Wrappers.wrap.
     */
    public static DetectGooglePlaySubscriptions provideDetectGooglePlaySubscriptions(
            LicenseManagerWrapper licenseManagerWrapper,
            PlatformServices platformServices,
            NetworkWrapper networkWrapper,
            GooglePlaySubscriptionChecker googlePlaySubscriptionChecker,
            SubscriptionProlongation subscriptionProlongation) {
        return Wrappers.wrap(AppHelper.createDetectGooglePlaySubscriptions(licenseManagerWrapper, platformServices, networkWrapper, googlePlaySubscriptionChecker, subscriptionProlongation));
    }
}
