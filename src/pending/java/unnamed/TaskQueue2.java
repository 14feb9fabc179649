/*
 * Keeps a named, time-ordered list of tasks for a TaskRunner, guarded by the runner's lock rather
 * than by the queue's own lock field. schedule, execute and executeRepeating go through
 * insertTask, which stamps each task with an absolute nanosecond run time and kicks the runner
 * only when the task lands at the head. cancelAll and shutdown drop every queued task whose
 * isDaemon flag is set and mark a running daemon task for cancellation. After shutdown, new daemon
 * tasks are dropped and the others are rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class TaskQueue2 {
  public final ReentrantLock lock;
  public final TaskRunner taskRunner;
  public final String name;
  /**
   * Set by shutdown and never cleared here; schedule checks it under the runner lock.
   */
  public boolean shutdown;
  /**
   * Sorted by each task's order, the absolute nanoTime at which it should run; index 0 runs next.
   */
  public final List<Task2> queue;
  public Task2 activeTask;
  /**
   * Set by removeCanceledTasks only when the running task has its isDaemon flag set.
   */
  public boolean cancelActive;

  public final TaskRunner getTaskRunner() {
    return this.taskRunner;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean getShutdown() {
    return this.shutdown;
  }

  public final List<Task2> getQueue() {
    return this.queue;
  }

  public final Task2 getActiveTask() {
    return this.activeTask;
  }

  public final void setActiveTask(Task2 activeTask) {
    this.activeTask = activeTask;
  }

  public final boolean getCancelActive() {
    return this.cancelActive;
  }

  public final void setCancelActive(boolean cancelActive) {
    this.cancelActive = cancelActive;
  }

  public final void schedule(Task2 task, long delayNanos) {
    Intrinsics.checkNotNull(task, "task");
    Lock lock = this.taskRunner.getLock();
    lock.lock();

    try {
      // A shut-down queue drops daemon tasks, logging at FINE, and throws
      // RejectedExecutionException for all other tasks, so callers learn that non-daemon work will
      // never run.
      if (this.shutdown) {
        if (task.isDaemon()) {
          Logger logger = this.taskRunner.getLogger();
          if (logger.isLoggable(Level.FINE)) {
            LogFormatter.logMessage(logger, task, this, "schedule canceled (queue is shutdown)");
          }
          return;
        }

        Logger logger = this.taskRunner.getLogger();
        if (logger.isLoggable(Level.FINE)) {
          LogFormatter.logMessage(logger, task, this, "schedule failed (queue is shutdown)");
        }
        throw new RejectedExecutionException();
      }

      // Only a task inserted at the front changes when the queue next needs service, so the runner
      // is kicked only in that case.
      if (this.insertTask(task, delayNanos, false)) {
        this.taskRunner.kick(this);
      }

      Unit unit = Unit.INSTANCE;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Called by schedule with the runner lock held; it changes the queue without taking a lock of
   * its own and returns true only when the task ends up at index 0.
   */
  public final boolean insertTask(Task2 task, long delayNanos, boolean runAgain) {
    Intrinsics.checkNotNull(task, "task");
    task.setQueue(this);
    long nanoTime = this.taskRunner.getClock().nanoTime();
    long executeNanoTime = nanoTime + delayNanos;
    int indexOf = this.queue.indexOf(task);
    long delay;
    if (indexOf != -1) {
      // A task already in the queue keeps its earlier run time. If it is due no later than the new
      // time, nothing changes and false is returned; otherwise it is removed and reinserted at the
      // earlier time.
      if (task.getOrder() <= executeNanoTime) {
        Logger logger = this.taskRunner.getLogger();
        if (logger.isLoggable(Level.FINE)) {
          LogFormatter.logMessage(logger, task, this, "already scheduled");
        }
        return false;
      }

      this.queue.remove(indexOf);
    }

    task.setOrder(executeNanoTime);
    Logger logger = this.taskRunner.getLogger();
    if (logger.isLoggable(Level.FINE)) {
      String format;
      if (runAgain) {
        delay = executeNanoTime - nanoTime;
        format = "run again after " + LogFormatter.formatDuration(delay);
      } else {
        delay = executeNanoTime - nanoTime;
        format = "scheduled after " + LogFormatter.formatDuration(delay);
      }
      LogFormatter.logMessage(logger, task, this, format);
    }

    Iterator<Task2> iterator = this.queue.iterator();

    int i;
    // Finds the first task due later than the new one by comparing offsets from nanoTime rather
    // than absolute values. Example: now 100, queued orders 150 and 300, delay 100: 50 is not over
    // 100 but 200 is, so i becomes 1. If no task is later, the loop ends with i equal to the size
    // and the task is appended.
    for (i = 0; iterator.hasNext(); ++i) {
      Task2 queuedTask = iterator.next();
      if (queuedTask.getOrder() - nanoTime > delayNanos) {
        break;
      }
    }

    if (i == -1) {
      i = this.queue.size();
    }

    this.queue.add(i, task);
    return i == 0;
  }

  /**
   * Called by cancelAll and shutdown under the runner lock. It walks backwards so that removing
   * index i does not shift the indices still to be visited. It returns true if any queued task was
   * removed, and only then do the callers kick the runner.
   */
  public final boolean removeCanceledTasks() {
    if (this.activeTask != null) {
      Intrinsics.checkNotNull(this.activeTask);
      if (this.activeTask.isDaemon()) {
        this.cancelActive = true;
      }
    }

    boolean removed = false;

    for (int i = this.queue.size() - 1; 0 <= i; --i) {
      if ((this.queue.get(i)).isDaemon()) {
        Logger logger = this.taskRunner.getLogger();
        Task2 canceledTask = this.queue.get(i);
        if (logger.isLoggable(Level.FINE)) {
          LogFormatter.logMessage(logger, canceledTask, this, "canceled");
        }

        this.queue.remove(i);
        removed = true;
      }
    }

    return removed;
  }

  public final void cancelAll() {
    ReentrantLock queueLock = this.lock;
    // Rejects a caller that already holds the queue's own lock; the check runs only when
    // Util.assertionsEnabled is set.
    if (Util.assertionsEnabled && queueLock.isHeldByCurrentThread()) {
      throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST NOT hold lock on " + queueLock);
    }
    Lock taskRunnerLock = this.taskRunner.getLock();
    taskRunnerLock.lock();

    try {
      if (this.removeCanceledTasks()) {
        this.taskRunner.kick(this);
      }

      Unit unit = Unit.INSTANCE;
    } finally {
      taskRunnerLock.unlock();
    }
  }

  /**
   * cancelable becomes the task's isDaemon flag, so it decides whether cancelAll and shutdown may
   * drop the task.
   */
  public final void execute(String name, long delayNanos, boolean cancelable, Function0<Unit> block) {
    Intrinsics.checkNotNull(name, "name");
    Intrinsics.checkNotNull(block, "block");
    this.schedule(new OneShotTask(name, cancelable, block), delayNanos);
  }

  public final void executeRepeating(String name, long delayNanos, Function0<Long> block) {
    Intrinsics.checkNotNull(name, "name");
    Intrinsics.checkNotNull(block, "block");
    // RepeatingTask passes true in the Task2 constructor slot that execute fills with cancelable.
    this.schedule(new RepeatingTask(name, block), delayNanos);
  }

  public TaskQueue2(TaskRunner taskRunner, String name) {
    Intrinsics.checkNotNull(taskRunner, "taskRunner");
    Intrinsics.checkNotNull(name, "name");
    this.taskRunner = taskRunner;
    this.name = name;
    this.lock = new ReentrantLock();
    this.queue = new ArrayList<>();
  }

  @Override
  public String toString() {
    return this.name;
  }

  public final void shutdown() {
    ReentrantLock queueLock = this.lock;
    if (Util.assertionsEnabled && queueLock.isHeldByCurrentThread()) {
      throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST NOT hold lock on " + queueLock);
    }
    Lock taskRunnerLock = this.taskRunner.getLock();
    taskRunnerLock.lock();

    try {
      // The flag is set before the sweep, so any schedule call after the lock is released sees the
      // queue as shut down.
      this.shutdown = true;
      if (this.removeCanceledTasks()) {
        this.taskRunner.kick(this);
      }

      Unit unit = Unit.INSTANCE;
    } finally {
      taskRunnerLock.unlock();

    }
  }

  /**
   * Default-argument bridge: mask bit 2 resets delayNanos to 0 and bit 4 sets cancelable to true;
   * other bits and marker are ignored.
   */
  public static void execute$default(TaskQueue2 queue, String name, long delayNanos, boolean cancelable, Function0 block, int mask, Object marker) {
    if ((mask & 2) != 0) {
      delayNanos = 0L;
    }

    if ((mask & 4) != 0) {
      cancelable = true;
    }

    queue.execute(name, delayNanos, cancelable, block);
  }

    /**
     * Same bridge for schedule: mask bit 2 sets delayNanos to 0.
     */
    public static void schedule$default(TaskQueue2 queue, Task2 task, long delayNanos, int mask, Object marker) {
        if ((mask & 2) != 0) {
            delayNanos = 0L;
        }

        queue.schedule(task, delayNanos);
    }
}
