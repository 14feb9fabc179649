package unnamed;

public final class BooleanToggleProvider
  implements ObjectProvider<BooleanToggle>
{

  /**
   * Creates the toggle through the factory and passes it through Providers.unwrap.
   */
  public static BooleanToggle provideBooleanToggle()
  {
    BooleanToggle toggle = FeatureFactory.createBooleanToggle();
    return Providers.unwrap( toggle );
  }
}
