package unnamed;

public final class SchedulerFactory implements Provider2<Scheduler> {

  /**
   * Delegates to the module and passes the result through Wrappers.checkNotNull.
   */
  public static Scheduler create(SchedulerModule module, Logger2 conf,
      ViewParentNode loggingTranslator) {
    return Wrappers.checkNotNull(module.provideScheduler(conf, loggingTranslator));
  }
}
