/*
 * An immutable record of a failed worker creation: the worker class name, the WorkManager
 * parameters it was given, and the error that was thrown.
 */
package unnamed;

import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerCreationFailure {
  public final String workerClassName;
  public final WorkerParameters workerParameters;
  public final Throwable throwable;

  public WorkerCreationFailure(String workerClassName,
      WorkerParameters workerParameters,
      Throwable throwable) {
    // Every argument is checked before any field is set, so a constructed instance never holds a
    // null field.
    Intrinsics.checkNotNull(workerClassName, "workerClassName");
    Intrinsics.checkNotNull(workerParameters, "workerParameters");
    Intrinsics.checkNotNull(throwable, "throwable");
    this.workerClassName = workerClassName;
    this.workerParameters = workerParameters;
    this.throwable = throwable;
  }
}
