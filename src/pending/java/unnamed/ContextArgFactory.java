package unnamed;

import pl.galnovex.core.theme.ThemeManager;

public final class ContextArgFactory implements ObjectProvider<ContextArg> {
  /**
   * Builds the ContextArg via FeatureFactory, then passes it through Providers.wrap.
   */
  public static ContextArg create(CancelPointOptionsBarUseCase useCase,
      ThemeManager themeManager) {
    return Providers.wrap(FeatureFactory.createContextArg(useCase, themeManager));
  }
}
