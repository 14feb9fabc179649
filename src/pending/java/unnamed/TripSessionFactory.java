package unnamed;

public final class TripSessionFactory implements ObjectProvider<BooleanCondition> {
    /**
     * Builds the condition through FeatureFactory and wraps it with Providers.of.
     */
    public static BooleanCondition provide(TripSessionDeps navigationFacility, TruckSettingPreference truckCustomizer) {
        return Providers.of(FeatureFactory.createBooleanCondition(navigationFacility, truckCustomizer));
    }
}
