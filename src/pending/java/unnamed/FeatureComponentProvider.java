package unnamed;

public final class FeatureComponentProvider implements ObjectProvider<FeatureComponent> {
    /**
     * Delegates to FeatureFactory and returns its result wrapped by Providers.wrap.
     */
    public static FeatureComponent create() {
        return Providers.wrap(FeatureFactory.createFeatureComponent());
    }
}
