/*
 * Supplies the ViewModel from SessionEncrypterImplBase.createEmptyPresenter, which Dagger's
 * provides-method check rejects if it is null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class DefaultClosableStoreProvider implements Apq<ViewModel> {
    public static ViewModel get() {
        return Preconditions.checkNotNullFromProvides(SessionEncrypterImplBase.createEmptyPresenter());
    }
}
