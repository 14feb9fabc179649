package unnamed;

import dagger.internal.Preconditions;

public final class ProviderConverter implements Apq<ItemCollectionProvider> {

    /**
     * Builds an ItemCollectionProvider from the raw provider via ComponentFactory5 and
     * Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider convert(RawProvider provider) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfRaw(provider));
    }
}
