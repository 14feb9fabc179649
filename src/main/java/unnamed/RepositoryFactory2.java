/*
 * Provides the MapUpdatedViewModel for a NightlyUpdateSuccessDialog by getting it from the given
 * factory. A null result is rejected by checkNotNullFromProvides.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements ObjectProvider<MapUpdatedViewModel> {
  public static MapUpdatedViewModel get(ViewModelProvider.Factory factory,
      NightlyUpdateSuccessDialog mapUpdatedFragment) {
    return Preconditions.checkNotNullFromProvides(ViewModelObtainer.obtainViewModel(factory, mapUpdatedFragment));
  }
}
