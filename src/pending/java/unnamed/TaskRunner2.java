package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskRunner2 {

  /**
   * Both post and getScope go through getDispatcher, never getExecutor.
   */
  default void post(Runnable runnable) {
    getDispatcher().execute(runnable);
  }

  default CoroutineDispatcher getScope() {
    return ExecutorAdapters.asCoroutineDispatcher(getDispatcher());
  }

  Executor getExecutor();

  CheckableExecutor getDispatcher();
}
