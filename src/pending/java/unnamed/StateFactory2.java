package unnamed;

public final class StateFactory2 implements ObjectProvider<EditionRequestSubmitter> {
  /**
   * Builds an EditionRequestSubmitter from the context argument and returns it through
   * Providers.of.
   */
  public static EditionRequestSubmitter createEditionRequestSubmitter(ContextArg contextArg) {
    return Providers.of(FeatureFactory.createEditionRequestSubmitter(contextArg));
  }
}
