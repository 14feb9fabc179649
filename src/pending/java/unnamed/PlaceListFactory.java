package unnamed;

public final class PlaceListFactory implements ObjectProvider<Enableable> {
    public static Enableable create(DualStateFlags stateFlags, GoogleApiSubscriptionChecker subscriptionChecker) {
        return ProviderPreconditions.requireProvided(FeatureFactory.provideEnableable(stateFlags, subscriptionChecker));
    }
}
