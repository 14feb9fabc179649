package unnamed;

public final class DelegateHolderFactory implements ObjectProvider<DelegateHolder> {
    /**
     * Returns the module's delegate rather than the module, passed through Providers.of.
     */
    public static DelegateHolder get(DelegateHolder module) {
        DelegateHolder delegate = module.getDelegate();
        return Providers.of(delegate);
    }
}
