package unnamed;

import dagger.internal.Preconditions;

/**
 * Holds no state; the static factory wraps the module's store presenter.
 */
public final class ClosableStoreMapper implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(StoreModule module) {
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createStoreModelPresenter(module));
  }
}
