/*
 * Abstract holder of request settings (error handler, listener, executor, store, timeout and retry
 * counts), exposed through getters, plus newWorker, which builds a RequestWorker from this config.
 */
package unnamed;

import androidx.core.util.Consumer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class RequestConfig {
  /**
   * Shared fixed-size list from Arrays.asList, so calling add or remove on it throws
   * UnsupportedOperationException.
   */
  public static final List<Integer> retryableErrorCodes = Arrays.asList(1, 2, 3, 7);
  public Consumer<Throwable> errorHandler;
  public ProcessingCallback listener;
  public int maxRetries;
  public Executor executor;
  public RequestStore store;
  public int retryCount;
  public int timeout;

  public ProcessingCallback getListener() {
    return this.listener;
  }

  public RequestStore getStore() {
    return this.store;
  }

  public AsyncReleasable newWorker() {
    // Each call builds a new RequestWorker from this config.
    return new RequestWorker(this);
  }

  public Consumer<Throwable> getErrorHandler() {
    return this.errorHandler;
  }

  public int getTimeout() {
    return this.timeout;
  }

  public Executor getExecutor() {
    return this.executor;
  }

  public int getMaxRetries() {
    return this.maxRetries;
  }

  public int getRetryCount() {
    return this.retryCount;
  }
}
