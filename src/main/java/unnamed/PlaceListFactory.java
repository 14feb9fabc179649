/*
 * Supplies an Enableable built by FeatureFactory.providePremiumGate from state flags and a
 * subscription checker; Dagger's check rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlaceListFactory implements ObjectProvider<Enableable> {
    public static Enableable create(DualStateFlags stateFlags, GoogleApiSubscriptionChecker subscriptionChecker) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.providePremiumGate(stateFlags, subscriptionChecker));
    }
}
