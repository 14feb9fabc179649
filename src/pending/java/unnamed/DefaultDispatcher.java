/*
 * Singleton coroutine dispatcher over a worker pool whose sizes, keep-alive and name come from
 * SchedulerConfig. Closing it always throws.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher {
   public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

   public DefaultDispatcher() {
      super(SchedulerConfig.CORE_POOL_SIZE, SchedulerConfig.MAX_POOL_SIZE, SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerConfig.DEFAULT_SCHEDULER_NAME);
   }

   @Override
   public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      ConcurrencyChecks.requirePositiveParallelism(parallelism);
      // A limit at or above the core pool size creates no limited view, so this dispatcher itself
      // goes to withName. Smaller limits are left to the superclass.
      return parallelism >= SchedulerConfig.CORE_POOL_SIZE ? ConcurrencyChecks.withName(this, name) : super.limitedParallelism(parallelism, name);
   }

   @Override
   public void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public String toString() {
      return "Dispatchers.Default";
   }
}
