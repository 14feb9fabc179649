/*
 * Runs submitted jobs on a fixed pool of background workers, keeping waiting jobs in a first-in
 * list. start creates the workers and registers onWorkerIdle as each one's callback, so start must
 * come before submit or jobs only wait. submit and every finished worker call assignNext, which
 * moves a worker from idle to active and hands it the first eligible job. A job with a non-null
 * key binds that key to its worker in keyedWorkers, and other workers skip jobs with that key
 * while the binding lasts.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class JobQueue implements Scheduler {

    public final LinkedList<SourceWithCompletion> pending = new LinkedList<>();
    public final Set<BackgroundWorker> idle = new HashSet<>();
    public final Set<BackgroundWorker> active = new HashSet<>();
    public final Map<Integer, BackgroundWorker> keyedWorkers = new HashMap<>();
    public final String namePrefix; // name prefix for workers
    public final int size;
    public final int priority;

    public JobQueue(String namePrefix, int size, int priority) {
        this.namePrefix = namePrefix;
        this.size = size;
        this.priority = priority;
    }

    public BackgroundWorker createWorker(String namePrefix, int priority) {
        return new BackgroundWorker(namePrefix, priority);
    }

    @Override
    public synchronized void stop() {
        for (final BackgroundWorker worker : idle) {
            worker.stop();
        }
        for (final BackgroundWorker worker : active) {
            worker.stop();
        }
    }

    @Override
    public synchronized void submit(SourceWithCompletion job) {
        pending.add(job);

        // Copied because assignNext removes workers from idle, which would break iteration over
        // the live set.
        final Set<BackgroundWorker> snapshot = new HashSet<BackgroundWorker>(idle);

        // notify idle workers
        for (final BackgroundWorker idler: snapshot) {
            assignNext(idler);
        }
    }

    public final synchronized void assignNext(BackgroundWorker worker) {
        final SourceWithCompletion job = pollPendingFor(worker);
        if (job != null) {
            active.add(worker);
            idle.remove(worker);

            if(job.getValue() != null) {
                keyedWorkers.put(job.getValue(), worker);
            }
            worker.post(job);
        }
    }

    @Override
    public synchronized void start() {
        for (int k = 0; k < size; ++k) {
            BackgroundWorker worker = createWorker(namePrefix + k, priority);
            worker.start4(()->onWorkerIdle(worker));
            idle.add(worker);
        }
    }

    // takes the first pending job whose key is not bound to a different worker
    public final synchronized SourceWithCompletion pollPendingFor(BackgroundWorker worker)
    {
        for (final ListIterator<SourceWithCompletion> iterator = pending.listIterator(); iterator.hasNext(); ) {
            final SourceWithCompletion next = iterator.next();
            BackgroundWorker keyedWorker = null;
            // Example: with key 7 bound to worker W1 and pending holding a key-7 job then an
            // unkeyed job, a call for W2 returns the unkeyed job and a call for W1 returns the
            // key-7 job; null means nothing is eligible.
            if (next.getValue() != null && (keyedWorker = keyedWorkers.get(next.getValue())) != null && keyedWorker != worker) {
                continue;
            }
            iterator.remove();
            return next;
        }
        return null;
    }

    public final void onWorkerIdle(BackgroundWorker worker) {
        onWorkerFinished(worker);
    }

    public final synchronized void onWorkerFinished(BackgroundWorker worker)
    {
        // Taken before this worker rejoins idle; after it gets first pick, the earlier idlers
        // retry, since a released key may free a job they skipped.
        final Set<BackgroundWorker> snapshot = new HashSet<BackgroundWorker>(idle);

        active.remove(worker);
        idle.add(worker);
        if(!(worker.isActive()) && worker.getValue() != null) {
            keyedWorkers.remove(worker.getValue());
        }
        assignNext(worker);

        for (final BackgroundWorker idler: snapshot) {
            assignNext(idler);
        }
    }
}
