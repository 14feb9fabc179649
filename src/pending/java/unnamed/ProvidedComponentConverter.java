package unnamed;

public final class ProvidedComponentConverter implements Apq<ProvidedComponent> {
    public static ProvidedComponent create(ProvidedComponent.Builder builder) {
        // Builds the component from the given builder through FeatureFactory.
        return Qmu.instanceof__3(FeatureFactory.createProvidedComponent(builder));
    }
}
