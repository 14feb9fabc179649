package unnamed;

public final class ClosableStoreProvider implements ObjectProvider<ClosableStore> {
   public static ClosableStore createClosableStore(ProviderRegistry schedulers) {
      // The ClosableStore comes from ScreenFactories.createSchedulersOnlyPresenter and is
      // null-checked.
      return ProvisionChecks.checkNotNullFromProvides(ScreenFactories.createSchedulersOnlyPresenter(schedulers));
   }
}
