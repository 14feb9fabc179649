package unnamed;

import dagger.internal.Preconditions;

public final class DataProviderFactory implements ObjectProvider<QprProvider> {
    /**
     * Builds the QprProvider from the cross-border overburden setting and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static QprProvider create(CrossBordersOverburdenSetting crossBordersOverburdenSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createQprProvider(crossBordersOverburdenSetting));
    }
}
