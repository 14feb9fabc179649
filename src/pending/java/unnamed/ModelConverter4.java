package unnamed;

public final class ModelConverter4 implements ObjectProvider<ProvidedObject> {
    /**
     * Each call builds a new result from its argument; nothing is cached here.
     */
    public static ProvidedObject convert(final DecodedResult decodedResult) {
        return Providers.checkNotNull(ComponentFactory5.providerOf(decodedResult));
    }
}
