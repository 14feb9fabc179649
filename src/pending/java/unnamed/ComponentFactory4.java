package unnamed;

public final class ComponentFactory4 implements ObjectProvider<AutoMapaEditionRepository> {
  /**
   * The created repository goes through checkNotNullFromProvides before being returned.
   */
  public static AutoMapaEditionRepository provideEditionRepository(AutoMapaEditionRepositoryConfig config) {
    return Preconditions5.checkNotNullFromProvides(FeatureFactory.createEditionRepository(config));
  }
}
