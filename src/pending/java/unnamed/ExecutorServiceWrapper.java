/*
 * Builds and wraps thread pools for background work. The factory methods set an ExecutorBuilder's
 * thread count, name and strict-mode flag. The builder then creates a ThreadPoolExecutor whose
 * threads come from NamedThreadFactory wrapping DefaultThreadFactory. The result is returned
 * inside a wrapper that forwards each ExecutorService call to the pool. NamedThreadFactory names
 * each thread, can install a StrictMode policy that kills the thread on network use, and routes
 * any throwable from a task to an UncaughtThrowableStrategy. The best thread count is computed
 * once and cached in a static field.
 */
package unnamed;

import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {

  /**
   * Ten seconds in milliseconds, 10000. Only the unlimited source pool uses it; builders leave
   * their keep-alive at 0.
   */
  public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
  /**
   * A value of 0 means the count has not been computed yet. The field is volatile so a stored
   * value is visible to other threads.
   */
  public static volatile int threadCount;

  public final ExecutorService delegate;

  public interface UncaughtThrowableStrategy {
    /**
     * Logs only when the "GlideExecutor" tag is loggable at ERROR level; otherwise the throwable
     * is dropped without output.
     */
    UncaughtThrowableStrategy LOG = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
          Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
      }
    };
    UncaughtThrowableStrategy NONE = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        // Do nothing.
      }
    };
    /**
     * Rethrows on the pool thread, wrapped in a RuntimeException, which ends that thread's run.
     */
    UncaughtThrowableStrategy THROW = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        if (t != null) {
          throw new RuntimeException("Request threw uncaught throwable", t);
        }
      }
    };
    UncaughtThrowableStrategy DEFAULT = LOG;

    void handle(Throwable t);
  }

  public static ExecutorServiceWrapper newAnimationExecutor() {
    return animationBuilder().build();
  }

  public static ExecutorServiceWrapper newSourceExecutor() {
    return sourceBuilder().build();
  }

  public static ExecutorBuilder sourceBuilder() {
    return new ExecutorBuilder(false)
        .setThreadCount(calculateBestThreadCount())
        .setName("source");
  }

  public static int calculateAnimationThreadCount() {
    // A best count of 4 gives 2 animation threads; anything lower gives 1. For example, 2
    // processors give a best count of 2, so 1 thread.
    return calculateBestThreadCount() >= 4 ? 2 : 1;
  }

  public static int calculateBestThreadCount() {
    // Capped at 4: for example, 8 processors give 4, and 2 processors give 2.
    if (ExecutorServiceWrapper.threadCount == 0) {
      ExecutorServiceWrapper.threadCount =
          Math.min(4, ProcessorCount.availableProcessors2());
    }
    return ExecutorServiceWrapper.threadCount;
  }

  public static ExecutorBuilder animationBuilder() {
    int bestThreadCount = calculateAnimationThreadCount();
    return new ExecutorBuilder(true /*preventNetworkOperations*/)
        .setThreadCount(bestThreadCount)
        .setName("animation");
  }

  public static ExecutorServiceWrapper newUnlimitedSourceExecutor() {
    // With zero core threads and a SynchronousQueue, each task either takes an idle thread or
    // starts a new one, with no upper bound. Idle threads exit after KEEP_ALIVE_MILLIS.
    return new ExecutorServiceWrapper(
        new ThreadPoolExecutor(
            0 /* corePoolSize */,
            Integer.MAX_VALUE /* maximumPoolSize */,
            KEEP_ALIVE_MILLIS,
            TimeUnit.MILLISECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory(
                new DefaultThreadFactory(),
                "source-unlimited",
                UncaughtThrowableStrategy.DEFAULT,
                false)));
  }

  public static ExecutorServiceWrapper newDiskCacheExecutor() {
    return diskCacheBuilder().build();
  }

  public static ExecutorBuilder diskCacheBuilder() {
    // A single thread means disk cache tasks run one at a time.
    return new ExecutorBuilder(true /*preventNetworkOperations*/)
        .setThreadCount(1)
        .setName("disk-cache");
  }

  public ExecutorServiceWrapper(ExecutorService delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public void close() {
    ExecutorUtils.shutdownQuietly(this);
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> Future<T> submit(final Callable<T> task) {
    return delegate.submit(task);
  }

  @Override
  public Future<?> submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(task, result);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  public static final class DefaultThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(final Runnable runnable) {
      // The priority is lowered inside run() because Process.setThreadPriority(int) applies to the
      // calling thread, which here is the new thread itself.
      return new Thread(runnable) {
        @Override
        public void run() {
          android.os.Process.setThreadPriority(
              android.os.Process.THREAD_PRIORITY_BACKGROUND
                  + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
          super.run();
        }
      };
    }
  }

  public static final class ExecutorBuilder {
    public final boolean enforceStrictMode;
    public ThreadFactory threadFactory = new DefaultThreadFactory();
    public int corePoolSize;
    public int maximumPoolSize;
    /**
     * The factory methods here leave this at 0, in which case build keeps core threads alive
     * indefinitely.
     */
    public long keepAliveTimeMs;
    public String name;
    public UncaughtThrowableStrategy uncaughtThrowableStrategy =
        UncaughtThrowableStrategy.DEFAULT;

    public ExecutorBuilder(boolean strictMode) {
      enforceStrictMode = strictMode;
    }

    public ExecutorBuilder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * Core and maximum sizes are set equal, so the pool has a fixed size; for example, 4 gives
     * exactly 4 threads.
     */
    public ExecutorBuilder setThreadCount(int threadCount) {
      this.corePoolSize = threadCount;
      this.maximumPoolSize = threadCount;
      return this;
    }

    public ExecutorServiceWrapper build() {
      // Null or empty names are rejected because the name goes into every thread's name.
      if (TextUtils.isEmpty(name)) {
        throw new IllegalArgumentException(
            "Name must be non-null and non-empty, but given: " + name);
      }
      // The PriorityBlockingQueue is unbounded, so the pool never grows past its core size. Queued
      // tasks must be mutually comparable for the queue to order them.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(
          corePoolSize,
          maximumPoolSize,
          keepAliveTimeMs,
          TimeUnit.MILLISECONDS,
          new PriorityBlockingQueue<Runnable>(),
          new NamedThreadFactory(threadFactory, name, uncaughtThrowableStrategy, enforceStrictMode));
      // ThreadPoolExecutor refuses core-thread timeout when keep-alive is 0, so timeout is enabled
      // only for a non-zero value.
      if (keepAliveTimeMs != 0) {
        executor.allowCoreThreadTimeOut(true);
      }
      return new ExecutorServiceWrapper(executor);
    }
  }

  public static final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final UncaughtThrowableStrategy uncaughtThrowableStrategy;
    public final ThreadFactory delegate;
    public final boolean enforceStrictMode;

    /**
     * Each factory has its own counter, so thread numbering starts at 0 for each pool.
     */
    public final AtomicInteger threadNum = new AtomicInteger();

    public NamedThreadFactory(
        ThreadFactory delegate,
        String name,
        UncaughtThrowableStrategy uncaughtThrowableStrategy,
        boolean enforceStrictMode) {
      this.delegate = delegate;
      this.threadName = name;
      this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
      this.enforceStrictMode = enforceStrictMode;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
      final Thread result = delegate.newThread(new Runnable() {
        @Override
        public void run() {
          // The policy is set inside the task thread because StrictMode thread policies apply to
          // the calling thread. penaltyDeath makes any network access on that thread crash it.
          if (enforceStrictMode) {
            StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
          }

          try {
            // Every Throwable is caught so the strategy decides the outcome: LOG and NONE swallow
            // it, and the thread's run then ends normally.
            runnable.run();
          } catch (Throwable t) {
            uncaughtThrowableStrategy.handle(t);
          }
        }
      });
      // For example, the first thread of the source pool is named "glide-source-thread-0".
      result.setName("glide-" + threadName + "-thread-" + threadNum.getAndIncrement());
      return result;
    }
  }

}
