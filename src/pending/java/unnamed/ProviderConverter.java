package unnamed;

public final class ProviderConverter implements Apq<ItemCollectionProvider> {

    /**
     * Builds an ItemCollectionProvider from the raw provider via ComponentFactory5 and
     * Providers.of.
     */
    public static ItemCollectionProvider convert(RawProvider provider) {
        return Providers.of(ComponentFactory5.providerOfRaw(provider));
    }
}
