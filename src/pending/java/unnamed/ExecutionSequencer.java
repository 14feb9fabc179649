package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs submitted asynchronous tasks one after another; each task starts only once the previously
 * submitted one has completed.
 */
public final class ExecutionSequencer {
    // Future of the most recently submitted task; the next submitted task waits for it.
    public final AtomicReference<ListenableFuture<Void>> lastFuture =
            new AtomicReference<>(FutureUtils.immediateVoidFuture());

    // State of the task chain that is currently running directly on a thread.
    public RunnerState runnerState = new RunnerState();

    public static ExecutionSequencer create() {
        return new ExecutionSequencer();
    }

    public static RunnerState getRunnerState(ExecutionSequencer sequencer) {
        return sequencer.runnerState;
    }

    public static RunnerState setRunnerState(ExecutionSequencer sequencer, RunnerState runnerState) {
        return sequencer.runnerState = runnerState;
    }

    public <T> ListenableFuture<T> submitSequenced(AsyncCall<T> callable, Executor exec) {
        Checks.checkNotNull(callable);
        Checks.checkNotNull(exec);
        TaskRunner runner = new TaskRunner(exec, this);

        AsyncCall<T> task = new AsyncCall<T>() {
            @Override
            public ListenableFuture<T> call() throws Exception {
                // The runner is STARTED only if it was not cancelled first. A cancelled runner
                // yields a cancelled future and never calls the callable.
                if (!TaskRunner.tryStart(runner)) {
                    return FutureUtils.immediateCancelledFuture();
                }
                return callable.call();
            }

            @Override
            public String toString() {
                return callable.toString();
            }
        };
        PendingFuture<Void> newFuture = PendingFuture.create();
        // The atomic swap puts concurrent submits into one chain. Each task waits on exactly the
        // future it replaced, and the next submit waits on newFuture.
        ListenableFuture<Void> oldFuture = lastFuture.getAndSet(newFuture);
        SequencedTask<T> sequencedTask = SequencedTask.create(task);
        // The runner is the executor here, so a cancelled runner drops the task. If oldFuture is
        // already complete, the listener runs at once.
        oldFuture.addListener(sequencedTask, runner);

        // Cancelling the returned future does not cancel sequencedTask directly. The listener
        // below decides whether cancellation is still allowed.
        ListenableFuture<T> outputFuture =
                FutureUtils.nonCancellationPropagating(sequencedTask);
        Runnable listener =
                () -> {
                    // newFuture completes only when the previous task has completed too. So a task
                    // cancelled before it started never lets the next one overtake the earlier
                    // one.
                    if (sequencedTask.isDone()) {
                        newFuture.setFuture(oldFuture);
                        return;
                    }

                    // tryCancel succeeds only from NOT_RUN, so a task that has already started
                    // keeps running. cancel(false) never interrupts.
                    if (outputFuture.isCancelled() && TaskRunner.tryCancel(runner)) {
                        sequencedTask.cancel(false);
                    }
                };
        // The listener is registered on both futures. It reacts to the caller cancelling
        // outputFuture and to the task finishing, whichever comes first.
        outputFuture.addListener(listener, ExecutorUtils.directExecutor());
        sequencedTask.addListener(listener, ExecutorUtils.directExecutor());
        return outputFuture;
    }

    /**
     * The thread running a task chain and the next task (with its executor) queued on it.
     */
    public static final class RunnerState {
        public Thread runner;
        public Runnable nextTask;
        public Executor nextExecutor;
    }

    /**
     * Enumeration representing the state that the task runner can be in.
     */
    public enum RunState {
        /**
         * The initial state of the task runner.
         */
        NOT_RUN,

        /**
         * This task runner has been cancelled and should not schedule the task.
         */
        CANCELLED,

        /**
         * This task runner has successfully started execution and the caller may start the task.
         */
        STARTED
    }

    /**
     * Executor for one submitted task: it hands the task to its delegate, or queues it on the current
     * thread's chain when called from a task already running there. A cancelled runner drops the task.
     */
    public static final class TaskRunner extends AtomicReference<RunState>
            implements Executor, Runnable {
        public ExecutionSequencer owner; // initially non-null
        public Executor delegate;  // initially non-null
        public Runnable task; // initially non-null
        public Thread runningThread;

        public TaskRunner(Executor delegate, ExecutionSequencer owner) {
            super(RunState.NOT_RUN);
            this.delegate = delegate;
            this.owner = owner;
        }

        public static boolean tryStart(TaskRunner runner) {
            return runner.tryStartInstance();
        }

        public static boolean tryCancel(TaskRunner runner) {
            return runner.tryCancelInstance();
        }

        @Override
        public void execute(Runnable nextTask) {
            // A cancelled runner drops its references and never hands the task to the delegate.
            if (get() == RunState.CANCELLED) {
                delegate = null;
                owner = null;
                return;
            }
            // Marks the thread inside execute, so run() can tell whether the delegate ran it
            // inline on this same thread.
            runningThread = Thread.currentThread();
            try {
                RunnerState runnerState = getRunnerState(Objects.requireNonNull(owner));
                // The task is being scheduled from inside a chain already running on this thread.
                // It is queued instead of executed, so chained tasks do not nest ever deeper on
                // the stack.
                if (runnerState.runner == runningThread) {
                    owner = null;
                    // Each step of a chain queues at most one follow-up task.
                    Checks.checkState(runnerState.nextTask == null);
                    runnerState.nextTask = nextTask;
                    runnerState.nextExecutor = Objects.requireNonNull(delegate);
                    delegate = null;
                } else {
                    Executor localDelegate = Objects.requireNonNull(delegate);
                    delegate = null;
                    task = nextTask;
                    localDelegate.execute(this);
                }
            } finally {
                runningThread = null;
            }
        }


        /**
         * Sets the task runner to the STARTED state if possible, returning true if this call successfully
         * started execution.
         */
        public final boolean tryStartInstance() {
            return compareAndSet(RunState.NOT_RUN, RunState.STARTED);
        }

        /**
         * Sets the task runner to the CANCELLED state if possible, returning true if this call
         * successfully cancelled execution.
         */
        public final boolean tryCancelInstance() {
            return compareAndSet(RunState.NOT_RUN, RunState.CANCELLED);
        }

        @Override
        public void run() {
            Thread currentThread = Thread.currentThread();
            // The delegate ran this on another thread, or after execute returned, so there is no
            // chain to set up.
            if (currentThread != runningThread) {
                // running on the delegate's thread: just run the task
                Runnable localTask = Objects.requireNonNull(task);
                task = null;
                localTask.run();
                return;
            }
            // Wire up any calls made to execute() in this submitted task to directly
            // enqueue the new task
            RunnerState runnerState = new RunnerState();
            runnerState.runner = currentThread;
            setRunnerState(Objects.requireNonNull(owner), runnerState);
            owner = null;
            try {
                Runnable localTask = Objects.requireNonNull(task);
                task = null;
                localTask.run();
                // while there is a new directly-executable task chain along
                // with an executor to run them, enqueue the next one
                while (runnerState.nextTask != null
                        && runnerState.nextExecutor != null) {
                    Runnable nextTask = runnerState.nextTask;
                    Executor nextExecutor = runnerState.nextExecutor;
                    runnerState.nextTask = null;
                    runnerState.nextExecutor = null;
                    nextExecutor.execute(nextTask);
                }
            } finally {
                // Cleared so later execute calls from this thread go to their delegate again.
                runnerState.runner = null;
            }
        }
    }

}
