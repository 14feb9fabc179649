package unnamed;

public final class DataProviderFactory implements ObjectProvider<QprProvider> {
    /**
     * Builds the QprProvider from the cross-border overburden setting and returns it through
     * Providers.wrap.
     */
    public static QprProvider create(CrossBordersOverburdenSetting crossBordersOverburdenSetting) {
        return Providers.wrap(ComponentFactory5.createQprProvider(crossBordersOverburdenSetting));
    }
}
