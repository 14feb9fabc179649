/*
 * Dagger-style factory that builds a new SchedulingService on every get from two time sources, a
 * scheduler config, an Acc and a name provider.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory5 implements Provider6<SchedulingService> {
  public final Provider<TimeSource> primaryTimeSource;

  public final Provider<TimeSource> secondaryTimeSource;

  public final Provider<SchedulerConfig> schedulerConfigProvider;

  public final Provider<Acc> accProvider;

  public final Provider<String> nameProvider;

  public ProviderFactory5(Provider<TimeSource> primaryTimeSource,
      Provider<TimeSource> secondaryTimeSource, Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Acc> accProvider, Provider<String> nameProvider) {
    this.primaryTimeSource = primaryTimeSource;
    this.secondaryTimeSource = secondaryTimeSource;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.accProvider = accProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SchedulingService get() {
    // The first four providers are resolved now, but the name provider itself is passed on, so the
    // service receives the provider rather than a resolved name.
    return provide(primaryTimeSource.get(), secondaryTimeSource.get(), schedulerConfigProvider.get(), accProvider.get(), nameProvider);
  }

  /**
   * A static alternative to the constructor that stores the same five providers.
   */
  public static ProviderFactory5 create(Provider<TimeSource> primaryTimeSource,
      Provider<TimeSource> secondaryTimeSource, Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Acc> accProvider, Provider<String> nameProvider) {
    return new ProviderFactory5(primaryTimeSource, secondaryTimeSource, schedulerConfigProvider, accProvider, nameProvider);
  }

  /**
   * The config and Acc arrive as Object and are cast here, so a value of another type throws
   * ClassCastException.
   */
  public static SchedulingService provide(TimeSource primaryTimeSource, TimeSource secondaryTimeSource,
      Object schedulerConfig, Object acc, Provider<String> nameProvider) {
    return new SchedulingService(primaryTimeSource, secondaryTimeSource, (SchedulerConfig) schedulerConfig, (Acc) acc, nameProvider);
  }
}
