/*
 * A future that waits for a set of input futures and, once all complete, runs one task on a given
 * executor to produce its own value. The task is either a Callable whose return value becomes the
 * result or an AsyncCall whose returned future the result follows. The task field links the parts:
 * it is cleared when the task finishes or the output completes, and handleAllCompleted and
 * interruptTask do nothing once it is null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Aggregate future that computes its value by calling a callable. */
public final class TaskFuture<V> extends AbstractAggregateFuture<Object, V> {
  public TaskFuture<V>.ExecutableTask<?> task;

  public TaskFuture(
          com.google.common.collect.ImmutableCollection<? extends ListenableFuture<?>> futures,
          boolean allMustSucceed,
          Executor listenerExecutor,
          AsyncCall<V> callable) {
    super(futures, allMustSucceed, false);
    // task is assigned before init(); handleAllCompleted runs nothing while task is null.
    this.task = new AsyncCallableTask(callable, listenerExecutor);
    init();
  }

  public TaskFuture(
          com.google.common.collect.ImmutableCollection<? extends ListenableFuture<?>> futures,
          boolean allMustSucceed,
          Executor listenerExecutor,
          Callable<V> callable) {
    super(futures, allMustSucceed, false);
    this.task = new CallableTask(callable, listenerExecutor);
    init();
  }

  @Override
  public void releaseResources(AbstractAggregateFuture.ReleaseReason reason) {
    super.releaseResources(reason);

    // Only this reason drops the task reference, once the output future is done.
    if (reason == AbstractAggregateFuture.ReleaseReason.OUTPUT_FUTURE_DONE) {
      this.task = null;
    }
  }

  /**
   * Input values are not gathered; only the completion of the inputs matters.
   */
  @Override
  public void collectOneValue(int index, Object result) {
    // no-op
  }

  @Override
  public void handleAllCompleted() {
    // Read once into a local so a concurrent clear cannot make it null between the check and the
    // call.
    final TaskFuture<V>.ExecutableTask<?> localTask = this.task;
    if (localTask != null) {
      localTask.executeOn();
    }
  }

  @Override
  public void interruptTask() {
    final InterruptibleTask localTask = this.task;
    if (localTask != null) {
      localTask.interrupt();
    }
  }

  public abstract class ExecutableTask<T> extends InterruptibleTask<T> {
    public final Executor executor;

    public ExecutableTask(Executor executor) {
      this.executor = Preconditions3.requireNonNull(executor);
    }

    @Override
    public final boolean isDone() {
      return TaskFuture.this.isDone();
    }

    @Override
    public final void onFailure(Throwable error) {
      TaskFuture.this.task = null;
      // An ExecutionException is unwrapped to its cause, a CancellationException cancels this
      // future without interrupting, and any other error is set as it is.
      if (error instanceof ExecutionException) {
        TaskFuture.this.setException(((ExecutionException) error).getCause());
      } else if (error instanceof CancellationException) {
        TaskFuture.this.cancel(false);
      } else {
        TaskFuture.this.setException(error);
      }
    }

    @Override
    public final void onSuccess(T result) {
      // Cleared before the result is set, so interruptTask can no longer reach the finished task.
      TaskFuture.this.task = null;
      this.setResult(result);
    }

    public final void executeOn() {
      try {
        executor.execute(this);
      } catch (RejectedExecutionException e) {
        TaskFuture.this.setException(e);
      }
    }

    public abstract void setResult(T result);
  }

  public final class CallableTask extends TaskFuture<V>.ExecutableTask<V> {
    public final Callable<V> callable;

    public CallableTask(Callable<V> callable, Executor executor) {
      super(executor);
      this.callable = Preconditions3.requireNonNull(callable);
    }

    @Override
    public void setResult(V result) {
      TaskFuture.this.set(result);
    }

    @Override
    public V compute() throws Exception {
      return this.callable.call();
    }

    @Override
    public String describe() {
      return this.callable.toString();
    }
  }

  public final class AsyncCallableTask extends TaskFuture<V>.ExecutableTask<ListenableFuture<V>> {
    public final AsyncCall<V> asyncCallable;

    public AsyncCallableTask(AsyncCall<V> asyncCallable, Executor executor) {
      super(executor);
      this.asyncCallable = Preconditions3.requireNonNull(asyncCallable);
    }

    @Override
    public void setResult(ListenableFuture<V> result) {
      // setFuture makes this future complete with whatever the returned future completes with.
      TaskFuture.this.setFuture(result);
    }

    @Override
    public ListenableFuture<V> compute() throws Exception {
      // A null returned future is rejected through Preconditions3.checkNotNull with this message
      // instead of reaching setFuture.
      return Preconditions3.checkNotNull(
              this.asyncCallable.call(),
              "AsyncCallable.call returned null instead of a Future. "
                      + "Did you mean to return immediateFuture(null)? %s",
              asyncCallable);
    }

    @Override
    public String describe() {
      return this.asyncCallable.toString();
    }
  }

}
