/*
 * Supplies an event loop bound to whichever thread calls the provider.
 */
package unnamed;

public final class SchedulerModule {

  public static final EventLoop provideMainScheduler() {
    return new ThreadEventLoop(Thread.currentThread());
  }
}
