package unnamed;

import kotlin.Lazy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModels2 {
    /**
     * Passing null for factoryProducer makes the fragment's default ViewModel factory be used.
     */
    public static <VM extends ClosableStore> Lazy<VM> fragmentViewModel(
            Fragment fragment,
            LambdaMarker<VM> viewModelClass,
            Producer<? extends ModelStore> storeProducer,
            Producer<? extends ModelExtras> extrasProducer,
            Producer<? extends ViewModelProvider.Factory> factoryProducer) {
        // Falls back to the fragment's own factory when none is given.
        final class DefaultFactoryProducer extends LambdaBase<ViewModelProvider.Factory>
                implements Producer<ViewModelProvider.Factory> {
            public DefaultFactoryProducer() {
                super(0);
            }

            @Override
            public ViewModelProvider.Factory invoke() {
                // Read only when the lazy holder asks for a factory, not when fragmentViewModel is
                // called.
                return fragment.getDefaultViewModelProviderFactory();
            }
        }
        if (factoryProducer == null) {
            factoryProducer = new DefaultFactoryProducer();
        }
        // Nothing is created here; the ViewModel is made on the first getValue().
        return new androidx.lifecycle.ViewModelLazy<VM>(
                        viewModelClass,
                        storeProducer,
                        factoryProducer,
                        extrasProducer);
    }

    /**
     * Takes a raw Lazy, so its element type is not checked. Reading the value may create
     * it.
     */
    public static ScreenModel unwrapLazy(Lazy lazyModelView) {
        return lazyValue(lazyModelView);
    }

    public static ScreenModel lazyValue(Lazy<? extends ScreenModel> lazyModelView) {
        return lazyModelView.getValue();
    }
}
