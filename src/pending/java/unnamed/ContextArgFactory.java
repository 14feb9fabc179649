package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class ContextArgFactory implements ObjectProvider<ContextArg> {
  /**
   * Builds the ContextArg via FeatureFactory, then passes it through Preconditions.checkNotNullFromProvides.
   */
  public static ContextArg create(CancelPointOptionsBarUseCase useCase,
      ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createContextArg(useCase, themeManager));
  }
}
