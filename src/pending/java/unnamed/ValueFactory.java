package unnamed;

public final class ValueFactory implements ObjectProvider<ValueProvider> {
  /**
   * Wraps the provider built from the given LocationData.
   */
  public static ValueProvider create(LocationData module) {
    return Providers.wrap(ComponentFactory5.providerOfLocationData(module));
  }
}
