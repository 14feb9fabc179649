package unnamed;

/**
 * Holds no state; the static factory wraps the module's store presenter.
 */
public final class ClosableStoreMapper implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(StoreModule module) {
    return Providers.wrap(ScreenFactories.createStoreModelPresenter(module));
  }
}
