package unnamed;

public final class ResultFactory4
  implements ObjectProvider<ViewModelFactory30>
{
  /**
   * The created factory goes through Providers.checkNotNull before it is returned.
   */
  public static ViewModelFactory30 create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, CrossCountrySpeedSetting speedSetting)
  {
    return Providers.checkNotNull(ViewModelFactories2.createViewModelFactory(providerRegistry, resourceAccessor, speedSetting));
  }
}
