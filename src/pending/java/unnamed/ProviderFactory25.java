package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory25 implements ObjectProvider<SurfaceConfigurator> {
  /**
   * Builds the configurator from the five source providers and the scoped value, then returns it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static SurfaceConfigurator provideSurfaceConfigurator(Provider3<ConfigSource> configSource, Provider3<SettingsSource> settingsSource, Provider3<RouteSource> routeSource, Provider3<StorageSource> storageSource, Provider3<NetworkSource> networkSource, ComponentScope.ScopedValue scopedValue) {
    return Preconditions.checkNotNullFromProvides(ComponentGraph.Factory.create(configSource, settingsSource, routeSource, storageSource, networkSource, scopedValue));
  }
}
