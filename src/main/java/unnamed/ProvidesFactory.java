/*
 * Static provider of the subscription checker: create passes its seven dependencies unchanged to
 * FeatureFactory.provideGoogleApiSubscriptionChecker.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the checker through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides; the class itself
 * holds no state.
 */
public final class ProvidesFactory implements ObjectProvider<GoogleApiSubscriptionChecker>
{
    /**
     * A null checker makes checkNotNullFromProvides throw NullPointerException, so callers always
     * get a non-null result.
     */
    public static GoogleApiSubscriptionChecker create(
            final BillingClientWrapper billingClientWrapper, final BillingProductFactory billingProductFactory, final ProductIdsSubject productIdsSubject, final AnalyticsWrapper analyticsWrapper, final SubscriptionProlongation subscriptionProlongation, final PreferenceStore4 preferenceStore, final ConfigFlags configFlags) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideGoogleApiSubscriptionChecker(billingClientWrapper, billingProductFactory, productIdsSubject, analyticsWrapper, subscriptionProlongation, preferenceStore, configFlags));
    }
}
