/*
 * A one-shot task whose outcome is set once by trySetResult, trySetException or trySetCanceled;
 * the first of these calls completes it and later ones change nothing. All state except canceled
 * is read and written under lock. Completing wakes threads waiting on lock, calls onComplete on
 * each registered listener once, then drops the list, and a listener added after completion is
 * invoked directly by addListener. The add* methods wrap callbacks with an executor, the
 * background one from ExecutorHolder unless one is given, and continueWith, continueWithTask and
 * onSuccessTask return a new CompletableTask that completes from this task's outcome.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class CompletableTask<TResult> extends ProductTask<TResult> {

  /**
   * Monitor guarding completed, result, exception and listeners; the trySet* methods also call
   * notifyAll on it, so threads waiting on it wake when the task completes.
   */
  public final Object lock = new Object();
  public boolean completed;
  public TResult result;
  public Exception exception;
  /**
   * Volatile so isCanceled can read it without taking lock; it is written only inside
   * trySetCanceled, under lock.
   */
  public volatile boolean canceled;

  /**
   * Pending listeners, set to null by notifyListeners after completion; addListener checks
   * completed under the same lock before adding, so the null list is not touched again.
   */
  public List<CancellableTask<TResult>> listeners = new ArrayList<>();

  public CompletableTask() {
  }

  /**
   * Same wrapper as the executor overload, but with the background executor, and the wrapper is
   * also passed to ActivityListeners.register with the activity before it is added.
   */
  @Override
  public ProductTask<TResult> addOnCanceledListener(Activity activity, CancellationListener listener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    ExecutorListener canceledListener = new ExecutorListener(executor, listener);
    ActivityListeners.register(activity, canceledListener);
    return this.addListener(canceledListener);
  }

  @Override
  public ProductTask<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    return this.addOnCompleteListener(executor, listener);
  }

  @Override
  public ProductTask<TResult> addOnFailureListener(Activity activity, ErrorListener errorListener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    TaskFailureListener<TResult> failureListener = new TaskFailureListener(executor, errorListener);
    ActivityListeners.register(activity, failureListener);
    return this.<TResult>addListener(failureListener);
  }

  @Override
  public ProductTask<TResult> addOnSuccessListener(ResultCallback4<TResult> resultCallback4) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    return this.addOnSuccessListener(executor, resultCallback4);
  }

  /**
   * The returned task completes only when ContinueWithListener runs on executor after this task
   * finishes, taking the continuation's value, its thrown exception, or cancellation.
   */
  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> continueWith(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation) {
    CompletableTask next = new CompletableTask();
    this.addOnCompleteListener(executor, new ContinueWithListener(this, next, continuation));
    return next;
  }

  /**
   * Unlike continueWith, the continuation returns a task, and next takes that inner task's outcome
   * rather than the returned object itself.
   */
  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> continueWithTask(Executor executor, TaskContinuation<TResult, ProductTask<TContinuationResult>> continuation) {
    CompletableTask next = new CompletableTask();
    this.addOnCompleteListener(executor, new ContinueWithTaskListener(this, continuation, next));
    return next;
  }

  /**
   * Returns true only for the call that completes the task; for example, after trySetResult has
   * run it returns false and leaves result as it was.
   */
  public final boolean trySetCanceled() {
    Object monitor = lock;
    synchronized (monitor) {
      if (!completed) {
        completed = true;
        canceled = true;
        // Waiters are woken and listeners are called while lock is still held, so every listener
        // sees completed, canceled, result and exception already final.
        lock.notifyAll();
        notifyListeners();
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * The completeness check and the add happen in one lock hold, so a concurrent trySet* cannot
   * finish between them and skip this listener; for an already complete task, onComplete is called
   * from here after the lock is released.
   */
  public ProductTask<TResult> addListener(CancellableTask<TResult> listener) {
    Object monitor = this.lock;
    boolean complete;
    synchronized (monitor) {
      complete = this.isComplete();
      if (!complete) {
        this.listeners.add(listener);
      }
    }

    if (complete) {
      listener.onComplete(this);
    }

    return this;
  }

  @Override
  public Exception getException() {
    Object monitor = this.lock;
    synchronized (monitor) {
      return this.exception;
    }
  }

  /**
   * A stored exception is rethrown wrapped in RuntimeException; with none stored, result is
   * returned, and it is still null for a canceled or unfinished task.
   */
  @Override
  public TResult getResult() {
    Object monitor = this.lock;
    synchronized (monitor) {
      if (this.exception != null) {
        throw new RuntimeException(this.exception);
      } else {
        return this.result;
      }
    }
  }

  /**
   * An exception of the requested type is thrown as itself, and any other is wrapped; for example,
   * with IOException.class a stored IOException is rethrown directly, while a stored
   * IllegalStateException comes out inside a RuntimeException.
   */
  @Override
  public final <E extends Throwable> TResult getResultThrowException(Class<E> exceptionType) throws E {
      Object monitor = lock;
      synchronized (monitor) {
          if (exceptionType != null && exceptionType.isInstance(exception)) {
              throw exceptionType.cast(this.exception);
          } else if (exception != null) {
              throw new RuntimeException(this.exception);
          } else {
              return result;
          }
      }
  }

  /**
   * Like trySetCanceled, but it stores error and returns nothing; a call on an already completed
   * task is ignored.
   */
  public final void trySetException(Exception error) {
    Object monitor = lock;
    synchronized (monitor) {
      if (!completed) {
        completed = true;
        exception = error;
        lock.notifyAll();
        notifyListeners();
      }
    }
  }

  /**
   * Calls each pending listener in order of registration while holding lock, then nulls the list
   * so no listener is notified twice; a checked exception from a listener is rethrown wrapped in
   * RuntimeException.
   */
  public final void notifyListeners() {
    Object monitor = lock;
    synchronized (monitor) {
      Iterator iterator = this.listeners.iterator();
      while (iterator.hasNext()) {
        CancellableTask<TResult> cancellableTask = (CancellableTask<TResult>)iterator.next();
        try {
          cancellableTask.onComplete(this);
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      this.listeners = null;
    }
  }

  @Override
  public boolean isCanceled() {
    return this.canceled;
  }

  @Override
  public boolean isComplete() {
    Object monitor = lock;
    synchronized (monitor) {
      return completed;
    }
  }

  /**
   * True only after trySetResult has completed the task: cancellation, a stored exception or an
   * unfinished task all give false.
   */
  @Override
  public boolean isSuccessful() {
      Object monitor = lock;
      synchronized (monitor) {
          return completed && !canceled && exception == null;
      }
  }

  /**
   * Null is an accepted value and still leaves the task successful; a later call with a different
   * value is ignored.
   */
  public final void trySetResult(TResult value) {
    Object monitor = this.lock;
    synchronized (monitor) {
      if (!this.completed) {
        this.completed = true;
        this.result = value;
        this.lock.notifyAll();
        this.notifyListeners();
      }
    }
  }

  /**
   * Registers three listeners: one running the continuation on success, a failure forwarder that
   * copies the exception to next, and a cancellation forwarder that cancels next.
   */
  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    CompletableTask next = new CompletableTask();
    this.addOnSuccessListener(executor, new OnSuccessContinuationListener(this, continuation, next));
    this.addOnFailureListener(new OnFailureForwarder(this, next));
    OnCanceledForwarder canceledForwarder = new OnCanceledForwarder(this, next);
    Executor canceledExecutor = ExecutorHolder.getBackgroundExecutor();
    this.addListener(new ExecutorListener<TResult>(canceledExecutor, canceledForwarder));
    return next;
  }

  @Override
  public ProductTask<TResult> addOnCanceledListener(Executor executor, CancellationListener listener) {
    ExecutorListener<TResult> canceledListener = new ExecutorListener(executor, listener);
    return this.addListener(canceledListener);
  }

  @Override
  public ProductTask<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    TaskCompletionWrapper<TResult> completionWrapper = new TaskCompletionWrapper<TResult>(executor, listener);
    ActivityListeners.register(activity, completionWrapper);
    return this.<TResult>addListener(completionWrapper);
  }

  @Override
  public ProductTask<TResult> addOnFailureListener(Executor executor, ErrorListener errorListener) {
    TaskFailureListener<TResult> failureListener = new TaskFailureListener(executor, errorListener);
    return this.<TResult>addListener(failureListener);
  }

  @Override
  public ProductTask<TResult> addOnSuccessListener(Activity activity, ResultCallback4<TResult> resultCallback4) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    CallbackTask<TResult> callbackTask = new CallbackTask(executor, resultCallback4);
    ActivityListeners.register(activity, callbackTask);
    return this.addListener((CancellableTask)callbackTask);
  }

  /**
   * Same as the executor overload, using the background executor.
   */
  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> continueWith(TaskContinuation<TResult, TContinuationResult> continuation) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    CompletableTask next = new CompletableTask();
    this.addOnCompleteListener(executor, new ContinueWithListener(this, next, continuation));
    return next;
  }

  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> continueWithTask(TaskContinuation<TResult, ProductTask<TContinuationResult>> continuation) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    CompletableTask next = new CompletableTask();
    this.addOnCompleteListener(executor, new ContinueWithTaskListener(this, continuation, next));
    return next;
  }

  @Override
  public ProductTask<TResult> addOnCanceledListener(CancellationListener listener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    ExecutorListener<TResult> canceledListener = new ExecutorListener<TResult>(executor, listener);
    return this.addListener(canceledListener);
  }

  /**
   * addOnCompleteListener(listener) and the continue* methods all delegate to this overload.
   */
  @Override
  public ProductTask<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    TaskCompletionWrapper<TResult> completionWrapper = new TaskCompletionWrapper(executor, listener);
    return this.<TResult>addListener(completionWrapper);
  }

  @Override
  public ProductTask<TResult> addOnFailureListener(ErrorListener errorListener) {
    Executor executor = ExecutorHolder.getBackgroundExecutor();
    TaskFailureListener<TResult> failureListener = new TaskFailureListener(executor, errorListener);
    return this.<TResult>addListener(failureListener);
  }

  @Override
  public ProductTask<TResult> addOnSuccessListener(Executor executor, ResultCallback4<TResult> resultCallback4) {
    CallbackTask<TResult> callbackTask = new CallbackTask(executor, resultCallback4);
    return this.addListener((CancellableTask)callbackTask);
  }

  /**
   * Only the continuation uses executor; the failure and cancellation forwarders still use the
   * background executor from ExecutorHolder.
   */
  @Override
  public <TContinuationResult> ProductTask<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
    CompletableTask next = new CompletableTask();
    this.addOnSuccessListener(executor, new OnSuccessContinuationListener(this, continuation, next));
    this.addOnFailureListener(new OnFailureForwarder(this, next));
    OnCanceledForwarder canceledForwarder = new OnCanceledForwarder(this, next);
    Executor canceledExecutor = ExecutorHolder.getBackgroundExecutor();
    this.addListener(new ExecutorListener(canceledExecutor, canceledForwarder));
    return next;
  }
}
