package unnamed;

public final class DescriptorFactory implements ObjectProvider<Descriptors.Builder> {
    public static Descriptors.Builder create(PipRepository repository, EventBus2 bus, CoroutineDispatcher dispatcher) {
        return Providers.wrap(FeatureFactory.createDescriptorsBuilder(repository, bus, dispatcher));
    }
}
