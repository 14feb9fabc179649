package unnamed;

/**
 * Resolves the lazy owner on every call and returns that owner's store, so view models live in the
 * owner's scope.
 */
public final class ViewModelStoreProvider extends FunctionBase<ViewModelStore> implements Function0<ViewModelStore> {
    public final ValueHolder4 viewModelLazy;

    public ViewModelStoreProvider(ValueHolder4 viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModels2.unwrapLazy(this.viewModelLazy).getViewModelStore();
    }
}
