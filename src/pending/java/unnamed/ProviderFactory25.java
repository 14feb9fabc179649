package unnamed;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProviderFactory25 implements ObjectProvider<SurfaceConfigurator> {
  /**
   * Builds the configurator from the five source providers and the scoped value, then returns it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static SurfaceConfigurator provideSurfaceConfigurator(Provider<ConfigSource> configSource, Provider<SettingsSource> settingsSource, Provider<RouteSource> routeSource, Provider<StorageSource> storageSource, Provider<NetworkSource> networkSource, ComponentScope.ScopedValue scopedValue) {
    return Preconditions.checkNotNullFromProvides(ComponentGraph.Factory.create(configSource, settingsSource, routeSource, storageSource, networkSource, scopedValue));
  }
}
