package unnamed;

public final class ResponseMapper implements ObjectProvider<AutoRadarOption> {

    public static AutoRadarOption map(
            PreferenceStore4 preferenceStore
    ) {
        // Static, with no instance state; the created option is wrapped by Providers.of.
        return Providers.of(FeatureFactory.createAutoRadarOption(preferenceStore));
    }

}
