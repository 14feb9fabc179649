/*
 * Supplies the CreationExtras used when a view model is created. It returns the producer's result
 * when a producer is given and that result is non-null. Otherwise it returns the default extras of
 * the lazily resolved store owner, if that owner offers a default factory, and
 * CreationExtras.Empty if it does not. RemoveViaDialogFragment passes a null producer, so there it
 * always takes the owner path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasFactory extends FunctionBase<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ValueHolder4 viewModelLazy;

    public CreationExtrasFactory(Function0 extrasProducer, ValueHolder4 viewModelLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 it = this.extrasProducer;
        // A producer that returns null is treated like no producer and falls through to the owner
        // lookup.
        if (it != null && (extras = (CreationExtras) it.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = FragmentViewModels2.unwrapLazy(this.viewModelLazy);
        return owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
