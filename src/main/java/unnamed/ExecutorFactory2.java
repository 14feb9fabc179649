/*
 * Builds an Executor backed by one worker thread, so submitted tasks run one at a time, wrapped in
 * ExecutorWrapper.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory2 {
  @SuppressLint("ThreadPoolCreation")
  public static Executor createSerialExecutor() {
    return new ExecutorWrapper(Executors.newSingleThreadExecutor());
  }
}
