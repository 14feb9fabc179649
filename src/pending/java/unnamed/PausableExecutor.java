/*
 * Scheduled thread pool whose worker threads block before running each task while the executor is
 * paused, and which counts tasks in flight so callers can wait for them. It starts paused, so
 * nothing runs until resume is called. beforeExecute waits on the resumed condition under the lock
 * and then increments an InFlightCounter; afterExecute decrements it, and awaitTasks waits for the
 * count to reach zero. Threads come from NamedThreadFactory as non-daemon, normal-priority threads
 * named prefix-N.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import pl.galnovex.common.util.PrefKeys;

public class PausableExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable{
    public static final String TAG = PrefKeys.classTag(PausableExecutor.class);

    public AtomicBoolean paused = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition resumed = lock.newCondition();
    public final InFlightCounter taskCounter = new InFlightCounter();

    public PausableExecutor(int nThreads, String nameFormat) {
        super(nThreads, new NamedThreadFactory(nameFormat));
        this.setMaximumPoolSize(nThreads);
        // Starts paused: tasks can be queued, but each worker blocks in beforeExecute until
        // resume.
        paused.set(true);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        try {
            super.afterExecute(r, t);
        }
        finally {
            // In finally so the count drops even when super.afterExecute throws; the pool calls
            // afterExecute after a task that throws too.
            taskCounter.decrement();
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        lock.lock();
        try {
            // Paused until resumed
            while(paused.get()) {
                resumed.await();
            }
        }
        catch(InterruptedException ie) {
            // On interruption the worker's interrupt flag is restored and the task goes ahead
            // without waiting, even if the executor is still paused.
            t.interrupt();
        }
        finally {
            lock.unlock();
        }
        // Counted only after the pause wait, so a queued task or one blocked on pause is not in
        // flight; awaitTasks can return true while such tasks remain.
        taskCounter.increment();
        super.beforeExecute(t, r);
    }

    @Override
    public void close() {
        ExecutorUtils.shutdown(this);
    }

    /**
     * waitMillis of 0 waits with no limit; an interruption returns false.
     */
    public boolean awaitTasks(long waitMillis) {
        try {
            return taskCounter.await(waitMillis);
        }
        catch(InterruptedException ie) {
            return false;
        }
    }

    public boolean isPaused() {
        return paused.get();
    }

    /**
     * Affects only tasks that have not yet passed beforeExecute; running tasks carry on.
     */
    public void pause() {
        lock.lock();
        try {
            paused.set(true);
        }
        finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused.set(false);
            // Wakes every worker blocked on the condition, not just one.
            resumed.signalAll();
        }
        finally {
            lock.unlock();
        }
    }


    public static class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        /**
         * Starts at 0, so the first thread is named prefix-0.
         */
        public final AtomicInteger threadNumber = new AtomicInteger();
        public final String namePrefix;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            SecurityManager s = System.getSecurityManager();
            // With a security manager its thread group is used, otherwise the group of the thread
            // that builds the factory.
            this.group = (s != null) ? s.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + "-" + threadNumber.getAndIncrement(),
                    0);
            // A new Thread takes its daemon status and priority from the thread that creates it,
            // so both are reset here.
            if(t.isDaemon()) {
                t.setDaemon(false);
            }
            if(t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    public static class InFlightCounter{
        public volatile int count;

        /**
         * Each wait uses the full waitMillis rather than the time left, so the total can exceed
         * it. With 100 ms, a wakeup after 60 ms with work remaining waits up to 100 ms more; the
         * loop ends and returns count <= 0 once more than 100 ms have passed since start.
         */
        public boolean await(long waitMillis) throws InterruptedException{
            long start = System.currentTimeMillis();

            synchronized (this) {
                while(this.count > 0) {
                    if( waitMillis != 0) {
                        this.wait(waitMillis);

                        if((System.currentTimeMillis() - start) > waitMillis) {
                            return (this.count <= 0);
                        }
                    }
                    else {
                        this.wait();
                    }
                }
                return (this.count <= 0);
            }
        }

        public synchronized void decrement() {
            // Wakes every waiter when the count reaches zero or goes below it.
            if(--this.count <= 0) {
                this.notifyAll();
            }
        }

        public synchronized void increment() {
            ++this.count;
        }
    }

}
