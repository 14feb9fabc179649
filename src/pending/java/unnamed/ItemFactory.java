package unnamed;

public final class ItemFactory
  implements ObjectProvider<ConditionalSetter>
{
  /**
   * The created setter goes through Providers.checkNotNull before it is returned.
   */
  public static ConditionalSetter create(Request3 request, ConfigFlags configFlags)
  {
    return Providers.checkNotNull(FeatureFactory.createConditionalSetter(request, configFlags));
  }
}
