/*
 * Runs each submitted task on the delegate executor inside a LoggingRunnable, so an Exception
 * thrown by the task is logged through TLog instead of escaping into the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An {@link Executor} that wraps the runnables in its {@link #execute} methods. */
public class ExecutorWrapper implements Executor {
  public final Executor delegate;

  public ExecutorWrapper(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(new LoggingRunnable(command));
  }

  public static class LoggingRunnable implements Runnable {
    public final Runnable wrapped;

    public LoggingRunnable(Runnable wrapped) {
      this.wrapped = wrapped;
    }

    @Override
    public void run() {
      try {
        wrapped.run();
      } catch (Exception e) {
        TLog.error("Executor", "Background execution failure.", e);
      }
    }
  }
}
