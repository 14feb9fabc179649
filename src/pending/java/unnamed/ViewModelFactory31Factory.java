/*
 * Builds a ViewModelFactory31 from the registry, resource accessor and express road setting
 * through ViewModelFactories2.createViewModelFactory. Dagger's null check throws if that call
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory31Factory implements Factory<ViewModelFactory31> {

  public static ViewModelFactory31 provide(ProviderRegistry registry, ResourceAccessor resources,
      ExpressRoadSetting expressRoadSetting) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createViewModelFactory(registry, resources, expressRoadSetting));
  }
}
