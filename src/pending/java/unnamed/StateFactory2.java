package unnamed;

import dagger.internal.Preconditions;

public final class StateFactory2 implements ObjectProvider<EditionRequestSubmitter> {
  /**
   * Builds an EditionRequestSubmitter from the context argument and returns it through
   * Preconditions.checkNotNullFromProvides.
   */
  public static EditionRequestSubmitter createEditionRequestSubmitter(ContextArg contextArg) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEditionRequestSubmitter(contextArg));
  }
}
