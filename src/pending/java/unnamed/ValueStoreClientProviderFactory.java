package unnamed;

public final class ValueStoreClientProviderFactory implements ObjectProvider<ValueStoreClient> {
    /**
     * Creates a new client around the given store on each call.
     */
    public static ValueStoreClient provide(ValueStore valueStore) {
        return Providers.wrap(FeatureFactory.createValueStoreClient(valueStore));
    }
}
