package unnamed;

import dagger.internal.Preconditions;

public final class ItemFactory
  implements ObjectProvider<ConditionalSetter>
{
  /**
   * The created setter goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConditionalSetter create(Request3 request, ConfigFlags configFlags)
  {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createConditionalSetter(request, configFlags));
  }
}
