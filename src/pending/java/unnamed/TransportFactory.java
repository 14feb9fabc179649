package unnamed;

/**
 * Creates a LiveDataRangeSetting via ComponentFactory5 and returns it through
 * ProvisionChecks.requireProvided.
 */
public final class TransportFactory
implements InstanceFactory<LiveDataRangeSetting> {
    public static LiveDataRangeSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return ProvisionChecks.requireProvided(ComponentFactory5.createLiveDataRangeSetting(preferenceStore, resourceAccessor));
    }
}
