package unnamed;

import dagger.internal.Preconditions;

public final class BooleanToggleProvider
  implements ObjectProvider<BooleanToggle>
{

  /**
   * Creates the toggle through the factory and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static BooleanToggle provideBooleanToggle()
  {
    BooleanToggle toggle = FeatureFactory.createBooleanToggle();
    return Preconditions.checkNotNullFromProvides( toggle );
  }
}
