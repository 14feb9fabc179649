package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory14 implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Builds a ItemCollectionProvider from the given args, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider create(ProviderArgs vo) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createQprProvider(vo));
    }
}
