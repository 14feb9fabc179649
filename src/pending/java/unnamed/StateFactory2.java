package unnamed;

import dagger.internal.Preconditions;

public final class StateFactory2 implements ObjectProvider<NavigateToPointWithoutResettingStartUseCase> {
  /**
   * Builds a NavigateToPointWithoutResettingStartUseCase from the context argument and returns it through
   * Preconditions.checkNotNullFromProvides.
   */
  public static NavigateToPointWithoutResettingStartUseCase createEditionRequestSubmitter(ContextArg contextArg) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEditionRequestSubmitter(contextArg));
  }
}
