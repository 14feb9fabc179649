package unnamed;

import dagger.internal.Preconditions;

public final class DataProviderFactory implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Builds the ItemCollectionProvider from the cross-border overburden setting and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider create(CrossBordersOverburdenSetting crossBordersOverburdenSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createQprProvider(crossBordersOverburdenSetting));
    }
}
