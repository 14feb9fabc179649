/*
 * Scheduler that runs work on the calling thread. scheduleDirect runs the task at once, after
 * sleeping for any delay, and returns a disposable with nothing to cancel. Each worker is a
 * trampoline: the first caller of enqueue drains a priority queue ordered by due time and then by
 * sequence. Tasks scheduled while that drain runs are queued rather than run recursively. Delayed
 * worker tasks are wrapped so they wait for their due time and do not run once the worker is
 * disposed.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImmediateScheduler extends Scheduler {
   public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

   @Override
   public Scheduler.Worker createWorker() {
      return new TrampolineWorker();
   }

   @Override
   public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      try {
         // Blocks the caller for the whole delay. On interrupt, the interrupt flag is restored,
         // the error is reported and the task does not run.
         unit.sleep(delay);
         Runnable decorated = RxJavaPlugins.decorateRunnable(run);
         decorated.run();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         RxJavaPlugins.onUnhandledError(e);
      }

      return EmptyDisposable.INSTANCE;
   }

   @Override
   public Disposable2 scheduleDirect(Runnable run) {
      Runnable decorated = RxJavaPlugins.decorateRunnable(run);
      decorated.run();
      return EmptyDisposable.INSTANCE;
   }

   public static ImmediateScheduler getInstance() {
      return INSTANCE;
   }

   public static final class DelayedRunnable implements Runnable {
      public final Runnable runnable;
      public final TrampolineWorker worker;
      public final long execTimeMillis;

      public DelayedRunnable(Runnable runnable, TrampolineWorker worker, long execTimeMillis) {
         this.runnable = runnable;
         this.worker = worker;
         this.execTimeMillis = execTimeMillis;
      }

      @Override
      public void run() {
         // Disposal is checked both before and after the sleep, so disposing the worker during the
         // wait stops the task.
         if (!this.worker.disposed) {
            long now = this.worker.now(TimeUnit.MILLISECONDS);
            long execTime = this.execTimeMillis;
            if (execTime > now) {
               try {
                  Thread.sleep(execTime - now);
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
                  RxJavaPlugins.onUnhandledError(e);
                  return;
               }
            }

            if (!this.worker.disposed) {
               this.runnable.run();
            }
         }

      }
   }

   public static final class TrampolineWorker extends Scheduler.Worker implements Disposable2 {
      public volatile boolean disposed;
      public final PriorityBlockingQueue<TimedRunnable> queue;
      public final AtomicInteger wip;
      /**
       * Tie-breaker for equal due times, which keeps such tasks in scheduling order.
       */
      public final AtomicInteger sequence;

      public TrampolineWorker() {
         this.queue = new PriorityBlockingQueue<>();
         this.wip = new AtomicInteger();
         this.sequence = new AtomicInteger();
      }

      @Override
      public Disposable2 schedule(Runnable run) {
         return this.enqueue(run, this.now(TimeUnit.MILLISECONDS));
      }

      @Override
      public Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
         long execTimeMillis = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
         // Example: a 100 ms delay scheduled at time 1000 is queued with due time 1100. The
         // wrapper then sleeps inside the drain loop and holds back later tasks.
         return this.enqueue(new DelayedRunnable(run, this, execTimeMillis), execTimeMillis);
      }

      public Disposable2 enqueue(Runnable action, long execTime) {
         if (this.disposed) {
            return EmptyDisposable.INSTANCE;
         } else {
            TimedRunnable timedRunnable = new TimedRunnable(action, execTime, this.sequence.incrementAndGet());
            this.queue.add(timedRunnable);
            // Only the call that raises wip from 0 drains. Calls made meanwhile, including nested
            // ones from a running task, just queue and get back a disposable that removes their
            // entry.
            if (this.wip.getAndIncrement() == 0) {
               int missed = 1;

               do {
                  // Disposal is checked before each poll, and when it is set, everything still
                  // queued is dropped.
                  if (this.disposed) {
                     this.queue.clear();
                     return EmptyDisposable.INSTANCE;
                  }

                  TimedRunnable next = this.queue.poll();
                  if (next == null) {
                     // Subtracts the entries accounted for. If more arrived meanwhile, missed
                     // stays positive and polling resumes.
                     missed = this.wip.addAndGet(-missed);
                     if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                     }
                  } else {
                     if (!next.disposed) {
                        next.block.run();
                     }
                  }
               } while(true);
            } else {
               return Disposables.fromRunnable(new DisposeTask(timedRunnable));
            }
         }
      }

      @Override
      public void dispose() {
         // Only sets the flag; queued tasks are cleared the next time a drain loop checks it.
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      public final class DisposeTask implements Runnable {
         public final TimedRunnable timedRunnable;

         public DisposeTask(TimedRunnable timedRunnable) {
            this.timedRunnable = timedRunnable;
         }

         @Override
         public void run() {
            // Because the task is marked first, a drain that already polled it still skips it at
            // the disposed check.
            this.timedRunnable.disposed = true;
            TrampolineWorker.this.queue.remove(this.timedRunnable);
         }
      }
   }

   public static final class TimedRunnable implements Comparable<TimedRunnable> {
      public final Runnable block;
      public final long execTimeMillis;
      public final int count;
      public volatile boolean disposed;

      public TimedRunnable(Runnable block, Long execTimeMillis, int count) {
         this.block = block;
         this.execTimeMillis = execTimeMillis;
         this.count = count;
      }

      @Override
      public int compareTo(TimedRunnable other) {
         // Example: two tasks due at 1100 with counts 3 and 4 run in the order 3, then 4.
         int result = Checks.compareLongs(this.execTimeMillis, other.execTimeMillis);
         return result == 0 ? Checks.compareInts(this.count, other.count) : result;
      }
   }
}
