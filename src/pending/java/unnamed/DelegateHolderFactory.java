package unnamed;

import dagger.internal.Preconditions;

public final class DelegateHolderFactory implements ObjectProvider<DelegateHolder> {
    /**
     * Returns the module's delegate rather than the module, passed through Preconditions.checkNotNullFromProvides.
     */
    public static DelegateHolder get(DelegateHolder module) {
        DelegateHolder delegate = module.getDelegate();
        return Preconditions.checkNotNullFromProvides(delegate);
    }
}
