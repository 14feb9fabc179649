package unnamed;

/**
 * Builds a SchedulingService from five providers; each call to get creates a new instance.
 */
public final class ProviderFactory5 implements Provider6<SchedulingService> {
  public final Provider3<TimeSource> primaryTimeSource;

  public final Provider3<TimeSource> secondaryTimeSource;

  public final Provider3<SchedulerConfig> schedulerConfigProvider;

  public final Provider3<Acc> accProvider;

  public final Provider3<String> nameProvider;

  public ProviderFactory5(Provider3<TimeSource> primaryTimeSource,
      Provider3<TimeSource> secondaryTimeSource, Provider3<SchedulerConfig> schedulerConfigProvider,
      Provider3<Acc> accProvider, Provider3<String> nameProvider) {
    this.primaryTimeSource = primaryTimeSource;
    this.secondaryTimeSource = secondaryTimeSource;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.accProvider = accProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SchedulingService get() {
    // Four providers are resolved now, but the name provider is handed over unresolved so the
    // service reads the name itself.
    return provide(primaryTimeSource.get(), secondaryTimeSource.get(), schedulerConfigProvider.get(), accProvider.get(), nameProvider);
  }

  public static ProviderFactory5 create(Provider3<TimeSource> primaryTimeSource,
      Provider3<TimeSource> secondaryTimeSource, Provider3<SchedulerConfig> schedulerConfigProvider,
      Provider3<Acc> accProvider, Provider3<String> nameProvider) {
    return new ProviderFactory5(primaryTimeSource, secondaryTimeSource, schedulerConfigProvider, accProvider, nameProvider);
  }

  public static SchedulingService provide(TimeSource primaryTimeSource, TimeSource secondaryTimeSource,
      Object schedulerConfig, Object acc, Provider3<String> nameProvider) {
    // Config and acc arrive as Object; a value of another type throws ClassCastException here.
    return new SchedulingService(primaryTimeSource, secondaryTimeSource, (SchedulerConfig) schedulerConfig, (Acc) acc, nameProvider);
  }
}
