package unnamed;

public final class SettingsFactory3 implements ObjectProvider<Readiness> {

    /**
     * Builds a new Readiness on each call and passes it through Providers.wrap.
     */
    public static Readiness provide() {
        return Providers.wrap(FeatureFactory.createReadiness());
    }
}
