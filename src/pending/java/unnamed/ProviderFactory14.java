package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory14 implements ObjectProvider<QprProvider> {
    /**
     * Builds a QprProvider from the given args, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static QprProvider create(ProviderArgs vo) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createQprProvider(vo));
    }
}
