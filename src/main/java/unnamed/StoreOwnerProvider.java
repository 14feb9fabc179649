/*
 * Turns any no-argument function into a supplier of ViewModelStoreOwner by calling it on each
 * invoke and casting the result, so a non-null result of another type fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends FunctionBase<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
