package unnamed;

/**
 * Static provider that builds a ClosableStore from the given config.
 */
public final class ViewModelFactoryFromArg implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(ConfigHolder.Config config) {
    return ProvidesChecks.requireNonNull(ScreenFactories.createConfigPresenter(config));
  }
}
