package unnamed;

public final class SchedulerHolderProvider implements ObjectProvider<SchedulerHolder> {
  public static SchedulerHolder create(SchedulersProvider schedulersProvider) {
    return Providers.checkNotNull(ComponentFactory5.provideSchedulerHolder(schedulersProvider));
  }
}
