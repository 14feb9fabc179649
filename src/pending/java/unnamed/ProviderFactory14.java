package unnamed;

public final class ProviderFactory14 implements ObjectProvider<QprProvider> {
    /**
     * Builds a QprProvider from the given args, then returns it through Providers.wrap.
     */
    public static QprProvider create(ProviderArgs vo) {
        return Providers.wrap(ComponentFactory5.createQprProvider(vo));
    }
}
