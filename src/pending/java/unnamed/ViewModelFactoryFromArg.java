package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Static provider that builds a ViewModel from the given config.
 */
public final class ViewModelFactoryFromArg implements ObjectProvider<ViewModel> {
  public static ViewModel create(ConfigHolder.Config config) {
    return ProvidesChecks.requireNonNull(ScreenFactories.createConfigPresenter(config));
  }
}
