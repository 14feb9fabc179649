package unnamed;

public final class ProvidedComponentFactory implements ObjectProvider<ProvidedComponent> {

    public static ProvidedComponent create() {
        return Providers.requireProvided(FeatureFactory.createComponent());
    }
}
