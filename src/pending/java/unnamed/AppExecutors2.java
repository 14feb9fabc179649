/*
 * Supplies three execution paths to TaskRunner2 callers. The first is a main-thread executor that
 * posts to a Handler on the main looper. The second is a SerialTaskExecutor wrapping the supplied
 * worker executor. The third is a TaskDispatcher adapted from that same serial executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors2 implements TaskRunner2 {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Executor that runs a task on the main thread. */
    public final Executor mainExecutor = new Executor() {
        @Override public void execute(Runnable command) {
            // Posting means a task submitted from the main thread runs on a later looper pass, not
            // inline.
            mainHandler.post(command);
        }
    };

    public final SerialTaskExecutor sequentialExecutor;

    public final TaskDispatcher listeningExecutor;

    public AppExecutors2(Executor workerExecutor) {
        sequentialExecutor = new SerialTaskExecutor(workerExecutor);
        // Built from sequentialExecutor, so that field must be assigned first.
        listeningExecutor = ExecutorAdapters.asCoroutineDispatcher(sequentialExecutor);

    }

    @Override
    public SerialTaskExecutor getDispatcher() {
        return sequentialExecutor;
    }

    @Override
    public TaskDispatcher getScope() {
        return listeningExecutor;
    }

    @Override
    public Executor getExecutor() {
        return mainExecutor;
    }
}
