package unnamed;

import dagger.internal.Preconditions;

public final class TripSessionFactory implements ObjectProvider<BooleanCondition> {
    /**
     * Builds the condition through FeatureFactory and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static BooleanCondition provide(TripSessionDeps navigationFacility, TruckSettingPreference truckCustomizer) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createBooleanCondition(navigationFacility, truckCustomizer));
    }
}
