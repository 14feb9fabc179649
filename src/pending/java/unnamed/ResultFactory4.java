/*
 * Static factory that builds a ViewModelFactory30 from a provider registry, a resource accessor
 * and a cross-country speed setting by delegating to ViewModelFactories2. Apart from the
 * ObjectProvider interface it implements, the class only exposes this static create method.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactory4
  implements ObjectProvider<ViewModelFactory30>
{
  /**
   * The created factory goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ViewModelFactory30 create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, CrossCountrySpeedSetting speedSetting)
  {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createViewModelFactory(providerRegistry, resourceAccessor, speedSetting));
  }
}
