/*
 * Builds a lazily resolved ViewModel for a fragment and reads values out of Kotlin Lazy holders.
 * fragmentViewModel hands the store, extras and factory producers to ViewModelLazy, which creates
 * or fetches the model on its first getValue. When no factory producer is given, it substitutes
 * one that asks the fragment for its default factory. unwrapLazy forwards to lazyValue, whose
 * getValue may trigger that creation.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class FragmentViewModels2 {
    public static <VM extends ViewModel> Lazy<VM> fragmentViewModel(
            Fragment fragment,
            KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // Falls back to the fragment's own factory when none is given.
        final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public DefaultFactoryProducer() {
                // The zero declares the Kotlin lambda's arity: invoke takes no arguments.
                super(0);
            }

            @Override
            public ViewModelProvider.Factory invoke() {
                return fragment.getDefaultViewModelProviderFactory();
            }
        }
        // The fragment's default factory is looked up only when the lazy resolves, not here.
        if (factoryProducer == null) {
            factoryProducer = new DefaultFactoryProducer();
        }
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
    public static ViewModelStoreOwner unwrapLazy(Lazy lazyModelView) {
        return lazyValue(lazyModelView);
    }

    public static ViewModelStoreOwner lazyValue(Lazy<? extends ViewModelStoreOwner> lazyModelView) {
        return lazyModelView.getValue();
    }
}
