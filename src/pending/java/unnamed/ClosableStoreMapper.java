/*
 * Builds a ViewModel from a StoreModule via ScreenFactories, rejecting a null result with Dagger's
 * provides check.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class ClosableStoreMapper implements ObjectProvider<ViewModel> {
  public static ViewModel create(StoreModule module) {
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createStoreModelPresenter(module));
  }
}
